// Stands in for androidx.navigation's NavigatorState (2.4+, newer than the served 2.3.5): the
// entries whose transitions are running, and markTransitionComplete(entry).
package androidx.navigation

import kotlinx.coroutines.flow.MutableStateFlow

class NavigatorState {
    @JvmField
    val transitionsInProgress = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())

    /** The entry's transition is over. */
    fun markTransitionComplete(entry: NavBackStackEntry) {
        transitionsInProgress.value = transitionsInProgress.value - entry
    }
}

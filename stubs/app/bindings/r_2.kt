// Stands in for androidx.navigation's NavigatorState (2.4+): the entries whose transitions are
// running (f.b, a StateFlow), and b(entry) = markTransitionComplete.
package app.bindings

import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.flow.MutableStateFlow

class r_2 {
    @JvmField
    val f = Transitions()

    class Transitions {
        @JvmField
        val b = MutableStateFlow<Set<NavBackStackEntry>>(emptySet())
    }

    /** The entry's transition is over. */
    fun b(entry: NavBackStackEntry) {
        f.b.value = f.b.value - entry
    }
}

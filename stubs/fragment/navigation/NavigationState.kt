// Stands in for navigation-fragment's FragmentNavigator.ClearEntryStateViewModel (newer than the
// served 2.3.5): when the fragment's view model is cleared it completes the entry's transition.
package fragment.navigation

import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

class NavigationState : ViewModel() {
    var completeTransition: WeakReference<() -> Unit>? = null

    override fun onCleared() {
        super.onCleared()
        completeTransition?.get()?.invoke()
    }
}

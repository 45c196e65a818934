// Stands in for FragmentNavigator's fragment view observer (2.4+): when the entry's fragment view
// is destroyed, its transition is over.
package androidx.navigation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class FragmentViewObserver implements LifecycleEventObserver {
    private final StatefulNavigator navigator;
    private final NavBackStackEntry entry;

    public FragmentViewObserver(StatefulNavigator navigator, NavBackStackEntry entry) {
        this.navigator = navigator;
        this.entry = entry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            navigator.state.markTransitionComplete(entry);
        }
    }
}

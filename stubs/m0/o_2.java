// Stands in for an R8-merged LifecycleEventObserver class; kind 1 is FragmentNavigator's
// fragment view observer: when the entry's fragment view is destroyed, its transition is over.
package m0;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.NavBackStackEntry;

import h1.l_2;

public final class o_2 implements LifecycleEventObserver {
    private final int kind;
    private final l_2 navigator;
    private final NavBackStackEntry entry;

    public o_2(int kind, l_2 navigator, NavBackStackEntry entry) {
        this.kind = kind;
        this.navigator = navigator;
        this.entry = entry;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            navigator.state.b(entry);
        }
    }
}

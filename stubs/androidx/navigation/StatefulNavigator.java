// Stands in for androidx.navigation's FragmentNavigator (2.4+) as its fragment view observer reads
// it: its navigator state.
package androidx.navigation;

public class StatefulNavigator {
    public final NavigatorState state;

    public StatefulNavigator(NavigatorState state) {
        this.state = state;
    }
}

// Stands in for androidx.navigation's FragmentNavigator (2.4+): its navigator state.
package h1;

import app.bindings.r_2;

public class l_2 {
    public final r_2 state;

    public l_2(r_2 state) {
        this.state = state;
    }
}

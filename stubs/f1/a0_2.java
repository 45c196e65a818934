// Stands in for androidx.navigation's NavDeepLink.ParamQuery: the argument names of one query
// parameter (b).
package f1;

import java.util.List;

public final class a0_2 {
    public final List<String> b;

    public a0_2(List<String> b) {
        this.b = b;
    }
}

// Stands in for androidx.navigation's NavDeepLink (2.4+ internals): the path argument names (d),
// the query parameters by name (h) and the fragment argument names (k).
package f1;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public final class d0_2 {
    public final List<String> d;
    public final Lazy<Map<String, a0_2>> h;
    public final Lazy<List<String>> k;

    public d0_2(List<String> d, Lazy<Map<String, a0_2>> h, Lazy<List<String>> k) {
        this.d = d;
        this.h = h;
        this.k = k;
    }
}

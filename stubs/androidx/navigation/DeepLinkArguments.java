// Stands in for androidx.navigation's NavDeepLink (2.4+ internals): the path argument names, the
// query parameters by name and the fragment argument names.
package androidx.navigation;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;

public final class DeepLinkArguments {
    public final List<String> pathArgs;
    public final Lazy<Map<String, DeepLinkParamQuery>> paramArgsMap;
    public final Lazy<List<String>> fragArgs;

    public DeepLinkArguments(List<String> pathArgs, Lazy<Map<String, DeepLinkParamQuery>> paramArgsMap, Lazy<List<String>> fragArgs) {
        this.pathArgs = pathArgs;
        this.paramArgsMap = paramArgsMap;
        this.fragArgs = fragArgs;
    }
}

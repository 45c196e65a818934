// Stands in for androidx.navigation's NavDeepLink.ParamQuery: the argument names of one query
// parameter.
package androidx.navigation;

import java.util.List;

public final class DeepLinkParamQuery {
    public final List<String> arguments;

    public DeepLinkParamQuery(List<String> arguments) {
        this.arguments = arguments;
    }
}

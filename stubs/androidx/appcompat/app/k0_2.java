// Stands in for DivKit's TwoWayVariableBinder under its R8 name: binds a view to a variable both
// ways; h() gives a value's text form, which the variable is updated with.
package androidx.appcompat.app;

import errors.ErrorCollectorRegistry;
import subscriptions.ValueSource;

public abstract class k0_2 {
    public final ErrorCollectorRegistry errorCollectors;
    public final ValueSource runtimeProvider;

    public k0_2(ErrorCollectorRegistry errorCollectors, ValueSource runtimeProvider) {
        this.errorCollectors = errorCollectors;
        this.runtimeProvider = runtimeProvider;
    }

    public abstract String h(Object value);
}

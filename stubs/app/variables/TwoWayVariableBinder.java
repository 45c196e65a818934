// Stands in for DivKit's TwoWayVariableBinder: binds a view to a variable both ways;
// toStringValue() gives a value's text form, which the variable is updated with.
package app.variables;

import errors.ErrorCollectorRegistry;
import subscriptions.ValueSource;

public abstract class TwoWayVariableBinder {
    public final ErrorCollectorRegistry errorCollectors;
    public final ValueSource runtimeProvider;

    public TwoWayVariableBinder(ErrorCollectorRegistry errorCollectors, ValueSource runtimeProvider) {
        this.errorCollectors = errorCollectors;
        this.runtimeProvider = runtimeProvider;
    }

    public abstract String toStringValue(Object value);
}

// Stands in for the DivKit binder that reports a div's parsing errors to its card's collector.
package binding;

import errors.ErrorCollectorRegistry;

public final class ErrorHolder {
    public final ErrorCollectorRegistry errorCollectors;

    public ErrorHolder(ErrorCollectorRegistry errorCollectors) {
        this.errorCollectors = errorCollectors;
    }
}

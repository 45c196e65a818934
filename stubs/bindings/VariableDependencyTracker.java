// Stands in for DivKit's ExpressionResolverImpl bookkeeping: which expressions depend on each
// variable, their cached values, and the observers of each expression.
package bindings;

import java.util.HashMap;
import java.util.Map;

public final class VariableDependencyTracker {
    /** Variable name -> Set of expression texts that read it. */
    public final Map<String, Object> dependentsByVariable = new HashMap<>();
    /** Expression text -> last resolved value. */
    public final Map<String, Object> resolvedValues = new HashMap<>();
    /** Expression text -> common.ObserverList of Function0 observers. */
    public final Map<String, Object> observersByName = new HashMap<>();
}

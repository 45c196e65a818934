// Stands in for DivKit's composite card error transformer: the transformers that each error goes
// through, in order.
package errors;

import java.util.List;

public final class CompositeErrorTransformer implements ErrorTransformer {
    public final List<ErrorTransformer> transformers;

    public CompositeErrorTransformer(List<ErrorTransformer> transformers) {
        this.transformers = transformers;
    }
}

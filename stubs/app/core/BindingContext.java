// Stands in for DivKit's BindingContext (also named core.BindingContext and div.BindingContext in
// the bundled code): the root view and the resolver a binding works with.
package app.core;

import app.view.DivView;
import expression.ExpressionResolver;

public class BindingContext {
    public final DivView divView;
    public final ExpressionResolver resolver;

    public BindingContext(DivView divView, ExpressionResolver resolver) {
        this.divView = divView;
        this.resolver = resolver;
    }

    /** The root view, as Kotlin callers read `context.view`. */
    public DivView getView() {
        return divView;
    }
}

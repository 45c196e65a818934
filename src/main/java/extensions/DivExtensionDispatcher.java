/*
 * Forwards the view binding phases of a div element to registered extension handlers. Each phase
 * (before bind, bind, unbind) first asks hasExtensions whether there is anything to do. It then
 * calls the same-named method on every handler whose matches accepts the element, in list order.
 * Handlers that do not match are skipped.
 */
package extensions;

import android.view.View;

import app.json.parse.DivElement;

import expression.ExpressionResolver;

import java.util.Collection;
import java.util.List;

import util.Preconditions;

import app.view.DivView;

public final class DivExtensionDispatcher {
    /**
     * The list is treated as holding DivExtensionHandler instances. The loops cast without
     * checking, so any other element type fails during iteration.
     */
    public final List extensions;

    public DivExtensionDispatcher( List extensions) {
        this.extensions = extensions;
    }

    public final void beforeBindView(DivView divView, ExpressionResolver expressionResolver,  View view,  DivElement div3Block) {
        Preconditions.checkNotNullParameter(view, "view");
        Preconditions.checkNotNullParameter(div3Block, "div");
        if (!hasExtensions(div3Block)) {
            return;
        }
        for (DivExtensionHandler handler : (List<DivExtensionHandler>) this.extensions) {
            if (handler.matches(div3Block)) {
                handler.beforeBindView(divView, expressionResolver, view, div3Block);
            }
        }
    }

    public final void bindView(DivView divView, ExpressionResolver expressionResolver,  View view,  DivElement div3Block) {
        Preconditions.checkNotNullParameter(expressionResolver, "resolver");
        Preconditions.checkNotNullParameter(view, "view");
        Preconditions.checkNotNullParameter(div3Block, "div");
        if (!hasExtensions(div3Block)) {
            return;
        }
        for (DivExtensionHandler handler : (List<DivExtensionHandler>) this.extensions) {
            if (handler.matches(div3Block)) {
                handler.bindView(divView, expressionResolver, view, div3Block);
            }
        }
    }

    /**
     * Returns true only when the element declares a non-null, non-empty extensions collection and
     * at least one handler is registered. For example, an element with no extensions skips every
     * handler, even one whose matches would accept it.
     */
    public final boolean hasExtensions(DivElement div3Block) {
        Collection collection = (Collection) div3Block.getExtensions();
        return (collection == null || collection.isEmpty() || this.extensions.isEmpty()) ? false : true;
    }

    /**
     * div3Block must be non-null here, because hasExtensions reads its extensions before any
     * handler runs.
     */
    public final void unbindView(DivView divView, ExpressionResolver expressionResolver,  View view,  DivElement div3Block) {
        Preconditions.checkNotNullParameter(divView, "divView");
        Preconditions.checkNotNullParameter(view, "view");
        if (!hasExtensions(div3Block)) {
            return;
        }
        for (DivExtensionHandler handler : (List<DivExtensionHandler>) this.extensions) {
            if (handler.matches(div3Block)) {
                handler.unbindView(divView, expressionResolver, view, div3Block);
            }
        }
    }
}

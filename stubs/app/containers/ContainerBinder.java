// Stands in for DivKit's DivContainerBinder layout pass (the renderer is not rebuilt: it only asks for a new layout).
package app.containers;

import app.json.parse.LayoutModel;
import app.views.LayoutView;
import expression.ExpressionResolver;

public class ContainerBinder {
    public void bindLayout(LayoutView view, LayoutModel model, ExpressionResolver resolver) {
        view.requestLayout();
    }
}

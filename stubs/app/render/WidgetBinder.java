// Stands in for DivKit's custom-view binder (the renderer is not rebuilt: it only asks for a redraw).
package app.render;

import app.json.parse.WidgetModel;
import app.views.WidgetView;
import expression.ExpressionResolver;

public class WidgetBinder {
    public void updateWidget(WidgetView view, ExpressionResolver resolver, WidgetModel model) {
        view.invalidate();
    }
}

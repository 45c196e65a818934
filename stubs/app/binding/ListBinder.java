// Stands in for DivKit's gallery and select binders (the list roles); the layout renderer is not rebuilt, so these keep what they are given.
package app.binding;

import java.util.List;

import app.core.BindingContext;
import app.json.parse.SelectModel;
import app.views.ListContainerView;
import app.widget.SelectView;
import expression.ExpressionResolver;

public class ListBinder {
    public void bindItems(ListContainerView view, BindingContext context, List<?> items) {
        view.items = items;
    }

    public void updateSelect(SelectView view, SelectModel model, ExpressionResolver resolver) {
        List<String> texts = new java.util.ArrayList<>();
        for (Object option : model.options) {
            texts.add(String.valueOf(((app.json.parse.SelectOption) option).text.evaluate(resolver)));
        }
        view.setItems(texts);
    }
}

// Stands in for DivKit's DivStateBinder (the renderer is not rebuilt: the view keeps the state model it shows).
package app.state;

import app.core.BindingContext;
import app.json.parse.StateModel;
import app.views.StateView;

public class StateBinder {
    public void bindState(StateView view, StateModel model, BindingContext context) {
        view.state = model;
    }
}

// Stands in for DivKit's binder of "selected" actions (a pager's or tab's): the action binder and
// the binding context the actions run in.
package selection;

import app.core.BindingContext;
import app.view.DivView;
import expression.ExpressionResolver;

import java.util.List;

public final class SelectionBinder {
    public final ActionBinder actionBinder;
    public final BindingContext context;

    public SelectionBinder(ActionBinder actionBinder, BindingContext context) {
        this.actionBinder = actionBinder;
        this.context = context;
    }

    /** DivKit's DivActionBinder: runs a list of actions on a view for the given reason. */
    public interface ActionBinder {
        void handleActions(DivView view, ExpressionResolver resolver, List<?> actions, String reason, Object onEachEnabledAction);
    }
}

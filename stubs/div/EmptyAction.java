// Stands in for DivKit's empty `{}` lambda passed to Div2View.BulkActionHandler.bulkActions.
package div;

import functions.Action;

import kotlin.Unit;

public final class EmptyAction implements Action {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public Object invoke() {
        return Unit.INSTANCE;
    }
}

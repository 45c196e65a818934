// Stands in for DivKit's DivStateLayout: the view of a nested state, bound at a state path.
package widgets;

import android.content.Context;
import android.widget.FrameLayout;

import app.core.BindingContext;
import app.json.parse.DivNode;
import states.StatePath;

public class BoundView extends FrameLayout {
    public StatePath path;
    public DivNode div;
    public BindingContext bindingContext;

    public BoundView(Context context) {
        super(context);
    }

    public BindingContext getBindingContext() {
        return bindingContext;
    }
}

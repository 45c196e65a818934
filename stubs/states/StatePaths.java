// Stands in for DivKit's DivPathUtils.tryFindStateDivAndLayout: the state view bound at a path
// and its div, found in the view tree under root.
package states;

import android.view.View;
import android.view.ViewGroup;

import app.json.parse.DivState;
import expression.ExpressionResolver;
import tuples.Tuple2;
import widgets.BoundView;

public final class StatePaths {
    private StatePaths() {
    }

    /** Tuple2(view, div) of the state view bound at path, or null when none is. */
    public static Tuple2 findTarget(View root, DivState state, StatePath path, ExpressionResolver resolver) {
        if (root instanceof BoundView && path.equals(((BoundView) root).path)) {
            return new Tuple2(root, ((BoundView) root).div);
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                Tuple2 found = findTarget(group.getChildAt(i), state, path, resolver);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

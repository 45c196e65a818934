// Stands in for DivKit's DivBinder: binds a div's views to its data. Add the members your files
// call.
package div;

public class DivBinder {
    /** The stand-in keeps the context, path and div on a state view (widgets.BoundView). */
    public void bind(app.core.BindingContext context, android.view.View view, app.json.parse.DivElement div, states.StatePath path) {
        if (view instanceof widgets.BoundView) {
            widgets.BoundView bound = (widgets.BoundView) view;
            bound.bindingContext = context;
            bound.path = path;
            if (div instanceof app.json.parse.DivNode) {
                bound.div = (app.json.parse.DivNode) div;
            }
        }
    }

    /** DivKit's attachIndicators(): ends a binding pass. */
    public void complete() {
    }
}

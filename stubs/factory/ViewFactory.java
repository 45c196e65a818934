// Stands in for DivKit's view factory: makes the view for a view context inside a Div2View.
package factory;

import android.view.View;

import app.view.DivView;
import model.ViewContext;

public interface ViewFactory {
    View createView(ViewContext context, DivView divView);
}

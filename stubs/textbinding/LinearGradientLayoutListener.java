// Stands in for DivKit's doOnActualLayout listener of DivTextBinder's linear gradient: once laid
// out, the text paint gets the gradient shader.
package textbinding;

import android.view.View;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

import app.text.ViewBinder;
import collect.ListOps;
import shader.LinearGradientShader;

public final class LinearGradientLayoutListener implements View.OnLayoutChangeListener {
    private final long angle;
    private final TextView view;
    private final ViewBinder binder;
    private final List colors;

    public LinearGradientLayoutListener(long angle, TextView view, ViewBinder binder, List colors) {
        this.angle = angle;
        this.view = view;
        this.binder = binder;
        this.colors = colors;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        view.getPaint().setShader(LinearGradientShader.createLinearGradient(angle, ListOps.toIntArray((Collection) colors),
                ViewBinder.getAvailableWidth(binder, view), view.getHeight() - view.getPaddingBottom() - view.getPaddingTop()));
        view.invalidate();
    }
}

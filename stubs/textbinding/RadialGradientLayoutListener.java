// Stands in for DivKit's doOnActualLayout listener of DivTextBinder's radial gradient: once laid
// out, the text paint gets the gradient shader.
package textbinding;

import android.view.View;
import android.widget.TextView;

import java.util.Collection;
import java.util.List;

import shader.RadialCenter;
import shader.RadialGradientShader;
import app.text.ViewBinder;
import collect.ListOps;
import gradient.RadiusValue;

public final class RadialGradientLayoutListener implements View.OnLayoutChangeListener {
    private final TextView view;
    private final ViewBinder binder;
    private final RadialCenter centerX;
    private final RadialCenter centerY;
    private final RadiusValue radius;
    private final List colors;

    public RadialGradientLayoutListener(TextView view, ViewBinder binder, RadialCenter centerX, RadialCenter centerY, RadiusValue radius, List colors) {
        this.view = view;
        this.binder = binder;
        this.centerX = centerX;
        this.centerY = centerY;
        this.radius = radius;
        this.colors = colors;
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        v.removeOnLayoutChangeListener(this);
        view.getPaint().setShader(RadialGradientShader.createRadialGradient(radius, centerX, centerY, ListOps.toIntArray((Collection) colors),
                ViewBinder.getAvailableWidth(binder, view), view.getHeight() - view.getPaddingBottom() - view.getPaddingTop()));
        view.invalidate();
    }
}

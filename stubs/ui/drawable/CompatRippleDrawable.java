// Stands in for Material's RippleDrawableCompat (pre-Lollipop ripple): it draws its state's shape
// drawable in the view's states, and shares that state through getConstantState().
package ui.drawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Draws only the shape layer, while Material's compat ripple also draws a ripple layer over it in
 * pressed states.
 */
public final class CompatRippleDrawable extends Drawable {
    public final DrawableConstantState state;

    public CompatRippleDrawable(DrawableConstantState state) {
        this.state = state;
    }

    @Override
    public void draw(Canvas canvas) {
        state.drawable.draw(canvas);
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        state.drawable.setBounds(bounds);
    }

    @Override
    public boolean isStateful() {
        return true;
    }

    @Override
    protected boolean onStateChange(int[] stateSet) {
        return state.drawable.setState(stateSet);
    }

    @Override
    public void setAlpha(int alpha) {
        state.drawable.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        state.drawable.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return state.drawable.getOpacity();
    }

    @Override
    public ConstantState getConstantState() {
        return state;
    }
}

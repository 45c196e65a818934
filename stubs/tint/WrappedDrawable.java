// Stands in for androidx's drawable wrapper below API 23: draws the wrapped drawable.
package tint;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

/**
 * Unlike androidx's wrapper, bounds, state and tint never reach the wrapped drawable.
 */
public abstract class WrappedDrawable extends Drawable implements WrapperDrawable {
    public Drawable wrapped;

    protected WrappedDrawable(Drawable wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public void draw(Canvas canvas) {
        wrapped.draw(canvas);
    }

    @Override
    public void setAlpha(int alpha) {
        wrapped.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter filter) {
        wrapped.setColorFilter(filter);
    }

    @Override
    public int getOpacity() {
        return wrapped.getOpacity();
    }
}

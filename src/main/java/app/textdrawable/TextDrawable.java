/*
 * Draws one line of text, centered on the drawable's bounds, using a LabelPaint built from the
 * same TextStyle. Alpha and color filters are ignored and opacity is always translucent. With no
 * text set, draw paints nothing.
 */
package app.textdrawable;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import util.Preconditions;

import textstyle.TextStyle;

public final class TextDrawable extends Drawable {
    public final LabelPaint textPaint;
    public final TextStyle style;
    public final RectF bounds;

    public TextDrawable(TextStyle style) {
        this.style = style;
        textPaint = new LabelPaint(style);
        bounds = new RectF();
    }

    @Override
    public final void setAlpha(int alpha) {
        // Alpha is ignored
    }

    @Override
    public final void setColorFilter(ColorFilter filter) {
        // Color filters are ignored
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public final void draw(Canvas canvas) {
        Preconditions.checkNotNullParameter(canvas, "canvas");
        final RectF r = bounds;
        r.set(getBounds());
        final float centerX = r.centerX();
        final float centerY = r.centerY();
        final LabelPaint label = textPaint;
        final String text = label.text;
        if (text != null) {
            final float x = centerX - label.offsetX;
            final TextStyle labelStyle = label.style;
            // For example, a center of (50, 20), label offsets (12, 4) and style offsets (2, -1)
            // put the text at x 40 with its baseline at y 23.
            canvas.drawText(text, x + labelStyle.offsetX, centerY + label.offsetY + labelStyle.offsetY, label.paint);
        }
    }

    @Override
    public final int getIntrinsicWidth() {
        // The width comes from the bounds last copied in draw, so it is only the style offset
        // until the first draw.
        return (int) (bounds.width() + Math.abs(style.offsetX));
    }

    @Override
    public final int getIntrinsicHeight() {
        // The height uses the text size rather than measured glyphs, plus the absolute vertical
        // style offset.
        return (int) (style.textSize + Math.abs(style.offsetY));
    }

}

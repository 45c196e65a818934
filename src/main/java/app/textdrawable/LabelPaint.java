/*
 * Bundles a TextStyle with an anti-aliased fill Paint built from its size, color and typeface. It
 * also holds the text and the offsets that TextDrawable.draw reads when placing the label.
 */
package app.textdrawable;

import android.graphics.Paint;
import android.graphics.Rect;

import textstyle.TextStyle;

public final class LabelPaint {
    public final TextStyle style;
    public final Paint paint;
    public final Rect bounds;
    public String text;
    public float offsetX;
    public float offsetY;

    public LabelPaint(TextStyle style) {
        this.style = style;
        bounds = new Rect();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(style.textSize);
        paint.setColor(style.color);
        paint.setTypeface(style.typeface);
        paint.setStyle(Paint.Style.FILL);
    }

}

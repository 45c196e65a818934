// Stands in for DivKit's SliderTextStyle: how a slider's thumb text is drawn.
package textstyle;

import android.graphics.Typeface;

public final class TextStyle {
    public final float textSize;
    public final Typeface typeface;
    public final float offsetX;
    public final float offsetY;
    public final int color;

    public TextStyle(float textSize, Typeface typeface, float offsetX, float offsetY, int color) {
        this.textSize = textSize;
        this.typeface = typeface;
        this.offsetX = offsetX;
        this.offsetY = offsetY;
        this.color = color;
    }
}

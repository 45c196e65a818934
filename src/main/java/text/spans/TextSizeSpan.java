/*
 * Sets text size for drawing and measuring. Drawing always uses size. Measuring in mode 0 sets
 * size too. Any other mode keeps the paint's size and stretches glyphs horizontally instead.
 */
package text.spans;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;
import android.text.style.ParagraphStyle;

import util.Preconditions;

public final class TextSizeSpan extends MetricAffectingSpan implements ParagraphStyle {
    public final int mode;
    public final int size;

    public TextSizeSpan(int size, int mode) {
        this.size = size;
        this.mode = mode;
    }

    @Override
    public void updateDrawState( TextPaint textPaint) {
        Preconditions.checkNotNullParameter(textPaint, "paint");
        textPaint.setTextSize(this.size);
    }

    @Override
    public void updateMeasureState( TextPaint textPaint) {
        Preconditions.checkNotNullParameter(textPaint, "paint");
        int mode = this.mode;
        int size = this.size;
        if (mode == 0) {
            textPaint.setTextSize(size);
        } else {
            // For example, size 30 over a current size of 20 gives a scaleX of 1.5.
            textPaint.setTextScaleX(((float) size) / textPaint.getTextSize());
        }
    }
}

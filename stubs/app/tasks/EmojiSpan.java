// Stands in for AndroidX Emoji2's TypefaceEmojiSpan: replaces an emoji sequence in text with its
// glyph from the emoji font.
package app.tasks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public final class EmojiSpan extends ReplacementSpan {
    public final EmojiInfo metadata;

    public EmojiSpan(EmojiInfo metadata) {
        this.metadata = metadata;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt metrics) {
        if (metrics != null) {
            paint.getFontMetricsInt(metrics);
        }
        return Math.round(metadata.measure(paint));
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        metadata.draw(canvas, x, y, paint);
    }
}

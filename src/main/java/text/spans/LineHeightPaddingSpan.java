/*
 * Gives the lines of a span a fixed height and extra top padding. The first line reached inside
 * the span records its font metrics, and later lines reuse them, so every line starts from the
 * same base. That state resets after a line ending in a newline. Lines overlapping the span are
 * rescaled to height when it is positive, and the line holding the span start also gets padding
 * added above.
 */
package text.spans;

import android.graphics.Paint;
import android.text.Spanned;
import android.text.style.LineHeightSpan;

import kotlin.text.StringsKt;

import util.Preconditions;

public final class LineHeightPaddingSpan implements LineHeightSpan {
    public final int height;
    public final int padding;
    /**
     * Carries state between chooseHeight calls. The saved metrics stay at -1 until the first line
     * of the span is seen.
     */
    public boolean started;
    public int savedTop = -1;
    public int savedAscent = -1;
    public int savedDescent = -1;
    public int savedBottom = -1;

    public LineHeightPaddingSpan(int padding, int height) {
        this.padding = padding;
        this.height = height;
    }

    @Override
    public void chooseHeight( CharSequence charSequence, int start, int end, int spanstartv, int lineHeight, Paint.FontMetricsInt fontMetricsInt) {
        Spanned spanned;
        Preconditions.checkNotNullParameter(fontMetricsInt, "fm");
        if (charSequence instanceof Spanned) {
            spanned = (Spanned) charSequence;
        } else {
            spanned = null;
        }
        // A plain CharSequence cannot report span bounds, so its metrics are left unchanged.
        if (spanned == null) {
            return;
        }
        int spanStart = spanned.getSpanStart(this);
        int spanEnd = spanned.getSpanEnd(this);
        // Keep the metrics of the first line for every following line of the span
        if (this.started) {
            fontMetricsInt.top = this.savedTop;
            fontMetricsInt.ascent = this.savedAscent;
            fontMetricsInt.descent = this.savedDescent;
            fontMetricsInt.bottom = this.savedBottom;
        } else if (start >= spanStart) {
            this.started = true;
            this.savedTop = fontMetricsInt.top;
            this.savedAscent = fontMetricsInt.ascent;
            this.savedDescent = fontMetricsInt.descent;
            this.savedBottom = fontMetricsInt.bottom;
        }
        // The overlap test is inclusive at both ends, so a line touching the span boundary is also
        // rescaled.
        if (start <= spanEnd && spanStart <= end) {
            int height = this.height;
            if (height > 0) {
                int descent = fontMetricsInt.descent;
                int ascent = fontMetricsInt.ascent;
                int textHeight = descent - ascent;
                int topOffset = fontMetricsInt.top - ascent;
                int bottomOffset = fontMetricsInt.bottom - descent;
                if (textHeight >= 0) {
                    // Scale the descent so that ascent to descent spans exactly the requested height
                    int newDescent = Preconditions.roundToInt(descent * (height * 1.0f / textHeight));
                    fontMetricsInt.descent = newDescent;
                    fontMetricsInt.ascent = newDescent - height;
                    fontMetricsInt.top = fontMetricsInt.ascent + topOffset;
                    fontMetricsInt.bottom = newDescent + bottomOffset;
                }
            }
        }
        // Padding applies only to the line containing the span start. Ascent is negative, so with
        // padding 6 an ascent of -16 becomes -22, adding space above.
        if (start <= spanStart && spanStart <= end) {
            int padding = this.padding;
            if (padding > 0) {
                fontMetricsInt.top -= padding;
                fontMetricsInt.ascent -= padding;
            }
        }
        // A trailing newline ends the paragraph, so the next paragraph records fresh metrics.
        if (StringsKt.endsWith(charSequence.subSequence(start, end).toString(), "\n", false)) {
            this.started = false;
        }
    }
}

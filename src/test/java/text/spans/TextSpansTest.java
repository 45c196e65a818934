/*
 * Checks three text spans against paint and font-metric values. With no line height the size span
 * sets the paint's text size. With one, it keeps the measured size and widens the text by the size
 * ratio, applying the full size only when drawing. The shadow span passes its offsets, radius and
 * color to the paint's shadow layer, and the line height span stretches a line's ascent and
 * descent to the given height and pads only the first line's top.
 */
package text.spans;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The text spans: size, shadow and line height. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TextSpansTest {

    @Test
    public void sizeSpanSetsSizeOrStretches() {
        TextPaint paint = new TextPaint();
        paint.setTextSize(16);
        // With line height 0 the size goes straight onto the paint.
        new TextSizeSpan(24, 0).updateMeasureState(paint);
        assertEquals(24f, paint.getTextSize(), 0f);

        // With a line height the measured size stays and the text is stretched: 24 / 16.
        paint.setTextSize(16);
        new TextSizeSpan(24, 40).updateMeasureState(paint);
        assertEquals(16f, paint.getTextSize(), 0f);
        assertEquals(1.5f, paint.getTextScaleX(), 0.001f);
        new TextSizeSpan(24, 40).updateDrawState(paint);
        assertEquals(24f, paint.getTextSize(), 0f);
    }

    @Test
    public void shadowSpanSetsTheShadow() {
        float[] shadow = new float[4];
        // The paint records its shadow arguments so they can be checked, and the array lets the
        // anonymous class write them.
        TextPaint paint = new TextPaint() {
            @Override
            public void setShadowLayer(float radius, float dx, float dy, int color) {
                shadow[0] = radius;
                shadow[1] = dx;
                shadow[2] = dy;
                shadow[3] = color;
            }
        };
        // The params are offsetX, offsetY, radius and color, while setShadowLayer takes the radius
        // first.
        new ShadowSpan(new ShadowParams(2f, 3f, 4f, 0xFF112233)).updateDrawState(paint);
        assertEquals(4f, shadow[0], 0f);
        assertEquals(2f, shadow[1], 0f);
        assertEquals(3f, shadow[2], 0f);
        assertEquals((float) 0xFF112233, shadow[3], 0f);
        assertEquals("ShadowParams(offsetX=2.0, offsetY=3.0, radius=4.0, color=-15654349)",
                new ShadowParams(2f, 3f, 4f, 0xFF112233).toString());
    }

    @Test
    public void lineHeightSpanRescalesAndPadsTheFirstLine() {
        LineHeightPaddingSpan span = new LineHeightPaddingSpan(6, 50);
        SpannableString text = new SpannableString("ab\ncd");
        text.setSpan(span, 0, 5, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        Paint.FontMetricsInt first = metrics(-20, 5);
        // The first line covers 0 to 3, up to and including the newline. Its height of 25 (ascent
        // -20, descent 5) scaled to 50 doubles both values.
        span.chooseHeight(text, 0, 3, 0, 0, first);
        // Ascent -20 / descent 5 stretched to 50 gives 10 / -40, then 6 of padding on top.
        assertEquals(10, first.descent);
        assertEquals(-46, first.ascent);
        // Top and bottom keep their margin of 2 beyond ascent and descent, so they are -46 - 2 and
        // 10 + 2.
        assertEquals(-48, first.top);
        assertEquals(12, first.bottom);

        // The first line ended in "\n", so the next line measures afresh and gets no padding.
        Paint.FontMetricsInt second = metrics(-10, 10);
        span.chooseHeight(text, 3, 5, 0, 0, second);
        // The height of 20 (ascent -10, descent 10) scaled to 50 is a factor of 2.5, giving 25 on
        // each side.
        assertEquals(25, second.descent);
        assertEquals(-25, second.ascent);
    }

    private static Paint.FontMetricsInt metrics(int ascent, int descent) {
        Paint.FontMetricsInt fm = new Paint.FontMetricsInt();
        fm.ascent = ascent;
        fm.descent = descent;
        fm.top = ascent - 2;
        fm.bottom = descent + 2;
        return fm;
    }
}

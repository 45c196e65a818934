// Stands in for DivKit's DivTextBinder.DivTextRanger: builds the spanned text of a DivText (font
// family and line height over the whole text; size, colour, underline and strike per range) and
// hands it to callback. The image loader is a stand-in, so images and actions add no spans.
package textbinding;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.LineHeightSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.TypefaceSpan;
import android.text.style.UnderlineSpan;
import android.util.DisplayMetrics;
import android.widget.TextView;

import java.util.List;

import app.core.BindingContext;
import app.core.Log2;
import app.json.parse.LineStyle;
import app.json.parse.SizeUnit;
import app.json.parse.TextRange;
import app.text.ViewBinder;
import div.ChildBinder;
import expression.Expression;
import expression.ExpressionResolver;
import kotlin.jvm.functions.Function1;

public final class TextSpanBuilder {
    private final ViewBinder binder;
    private final ExpressionResolver resolver;
    private final TextView view;
    private final String text;
    private final SizeUnit unit;
    private final String fontFamily;
    private final Long lineHeight;
    private final List ranges;
    /** Receives the built CharSequence. */
    public Function1 callback;

    public TextSpanBuilder(ViewBinder binder, BindingContext context, TextView view, String text, long fontSize, SizeUnit unit,
            String fontFamily, Long lineHeight, List ranges, List actions, List images) {
        this.binder = binder;
        this.resolver = context.resolver;
        this.view = view;
        this.text = text;
        this.unit = unit;
        this.fontFamily = fontFamily;
        this.lineHeight = lineHeight;
        this.ranges = ranges;
    }

    public void build() {
        SpannableStringBuilder spans = new SpannableStringBuilder(text);
        int length = text.length();
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        if (fontFamily != null) {
            Typeface typeface = ((ChildBinder) binder.holder).resolve(fontFamily);
            spans.setSpan(new TypefaceSpan(typeface), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (lineHeight != null) {
            spans.setSpan(new LineHeightSpan.Standard(Log2.unitToPx(lineHeight, metrics, unit)), 0, length, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        if (ranges != null) {
            // Each range gets only size, colour, underline and strike spans. DivKit's ranger also
            // applies per-range font weight, letter spacing, background, border and text shadow.
            for (Object item : ranges) {
                TextRange range = (TextRange) item;
                // A range is clipped to the text; an empty one adds nothing.
                int start = (int) Math.min(((Number) range.start.evaluate(resolver)).longValue(), length);
                int end = (int) Math.min(((Number) range.end.evaluate(resolver)).longValue(), length);
                if (start >= end) {
                    continue;
                }
                if (range.fontSize != null) {
                    int size = Log2.unitToPx(((Number) range.fontSize.evaluate(resolver)).longValue(), metrics, unit);
                    spans.setSpan(new AbsoluteSizeSpan(size), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (range.textColor != null) {
                    spans.setSpan(new ForegroundColorSpan(((Number) range.textColor.evaluate(resolver)).intValue()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (isSingle(range.underline)) {
                    spans.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if (isSingle(range.strike)) {
                    spans.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        callback.invoke(spans);
    }

    private boolean isSingle(Expression style) {
        return style != null && style.evaluate(resolver) == LineStyle.SINGLE;
    }
}

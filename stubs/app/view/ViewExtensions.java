// Stands in for DivKit's BaseDivViewExtensions (also named utils.BindingUtils and
// units.SizeConverter in the bundled code): size and view helpers of the bindings.
package app.view;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.TextView;

import app.json.parse.FixedSize;
import app.json.parse.HorizontalAlignment;
import app.json.parse.ImageScale;
import app.json.parse.RoundedRectangle;
import app.json.parse.SizeUnit;
import app.json.parse.VerticalAlignment;
import expression.ExpressionResolver;

public final class ViewExtensions {
    private ViewExtensions() {
    }

    /** dp to whole pixels, rounded; null counts as 0. */
    public static int dpToPx(Number dp, DisplayMetrics metrics) {
        float value = dp == null ? 0f : dp.floatValue();
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, metrics));
    }

    /** The ImageView scale type of a DivKit image scale. */
    public static ImageView.ScaleType toScaleType(ImageScale scale) {
        switch (scale) {
            case FIT:
                return ImageView.ScaleType.FIT_CENTER;
            case NO_SCALE:
                return ImageView.ScaleType.CENTER;
            case STRETCH:
                return ImageView.ScaleType.FIT_XY;
            default:
                return ImageView.ScaleType.CENTER_CROP;
        }
    }

    /** A size in its unit to whole pixels. */
    public static int sizeToPx(Long size, DisplayMetrics metrics, SizeUnit unit) {
        float value = size == null ? 0f : size;
        return Math.round(TypedValue.applyDimension(typedUnit(unit), value, metrics));
    }

    private static int typedUnit(SizeUnit unit) {
        if (unit == SizeUnit.SP) {
            return TypedValue.COMPLEX_UNIT_SP;
        }
        return unit == SizeUnit.PX ? TypedValue.COMPLEX_UNIT_PX : TypedValue.COMPLEX_UNIT_DIP;
    }

    public static void applyFontSize(TextView view, long size, SizeUnit unit) {
        view.setTextSize(typedUnit(unit), size);
    }

    /** A fixed line height in its unit; null leaves the font's own. */
    public static void applyLineHeight(TextView view, Long lineHeight, SizeUnit unit) {
        if (lineHeight != null) {
            view.setLineHeight(sizeToPx(lineHeight, view.getResources().getDisplayMetrics(), unit));
        }
    }

    /** Horizontal (start when null) and vertical (top when null) alignment as one Gravity. */
    public static int toGravity(HorizontalAlignment horizontal, VerticalAlignment vertical) {
        int h;
        if (horizontal == null) {
            h = Gravity.START;
        } else {
            switch (horizontal) {
                case LEFT: h = Gravity.LEFT; break;
                case CENTER: h = Gravity.CENTER_HORIZONTAL; break;
                case RIGHT: h = Gravity.RIGHT; break;
                case END: h = Gravity.END; break;
                default: h = Gravity.START;
            }
        }
        int v;
        if (vertical == VerticalAlignment.CENTER) {
            v = Gravity.CENTER_VERTICAL;
        } else if (vertical == VerticalAlignment.BOTTOM) {
            v = Gravity.BOTTOM;
        } else {
            v = Gravity.TOP;
        }
        return h | v;
    }

    /** A separator's rounded-rectangle style as a drawable of its color, size and corner radius. */
    public static Drawable toDrawable(RoundedRectangle style, DisplayMetrics metrics, ExpressionResolver resolver) {
        GradientDrawable drawable = new GradientDrawable();
        if (style.backgroundColor != null) {
            drawable.setColor(((Number) style.backgroundColor.evaluate(resolver)).intValue());
        }
        drawable.setSize(fixedPx(style.itemWidth, metrics, resolver), fixedPx(style.itemHeight, metrics, resolver));
        drawable.setCornerRadius(fixedPx(style.cornerRadius, metrics, resolver));
        return drawable;
    }

    private static int fixedPx(FixedSize size, DisplayMetrics metrics, ExpressionResolver resolver) {
        if (size == null) {
            return 0;
        }
        SizeUnit unit = size.unit == null ? SizeUnit.DP : (SizeUnit) size.unit.evaluate(resolver);
        return sizeToPx(((Number) size.value.evaluate(resolver)).longValue(), metrics, unit);
    }
}

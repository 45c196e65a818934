// Stands in for an R8 bag of static helpers from several bundled libraries (DivKit, the ad SDK,
// ...). Each member keeps its own library's meaning; add only the static members your files call.
package app.core;

import android.util.Log;

import app.json.parse.BorderSpec;

public final class Log2 {
    private Log2() {
    }

    /** DivKit's applyFontSize: the size in the unit's Android TypedValue unit. */
    public static void applyFontSize(android.widget.TextView view, int size, app.json.parse.SizeUnit unit) {
        view.setTextSize(unit == app.json.parse.SizeUnit.DP ? 1 : unit == app.json.parse.SizeUnit.SP ? 2 : 0, size);
    }

    /** DivKit's applyLetterSpacing: the spacing in ems of the font size. */
    public static void applySpacing(android.widget.TextView view, double letterSpacing, int fontSize) {
        view.setLetterSpacing((float) (letterSpacing / fontSize));
    }

    /** DivKit's View.bindingContext: a bound state view's context, else null. */
    public static BindingContext findBindingContext(android.view.View view) {
        return view instanceof widgets.BoundView ? ((widgets.BoundView) view).getBindingContext() : null;
    }

    /** DivKit's evaluateGravity: the Gravity of both alignments. */
    public static int toGravity(app.json.parse.HorizontalAlignment horizontal, app.json.parse.VerticalAlignment vertical) {
        int[] horizontals = {android.view.Gravity.LEFT, android.view.Gravity.CENTER_HORIZONTAL, android.view.Gravity.RIGHT, android.view.Gravity.START, android.view.Gravity.END};
        int[] verticals = {android.view.Gravity.TOP, android.view.Gravity.CENTER_VERTICAL, android.view.Gravity.BOTTOM, android.view.Gravity.TOP};
        return horizontals[horizontal.ordinal()] | verticals[vertical.ordinal()];
    }

    /** DivKit's dpToPxF. */
    public static float toPixels(Number dp, android.util.DisplayMetrics metrics) {
        return android.util.TypedValue.applyDimension(1, dp.floatValue(), metrics);
    }

    /** px of value in unit (DivKit's unit conversion). */
    private static float px(double value, Object unit, android.util.DisplayMetrics metrics) {
        int type = unit == app.json.parse.SizeUnit.DP ? 1 : unit == app.json.parse.SizeUnit.SP ? 2 : 0;
        return android.util.TypedValue.applyDimension(type, (float) value, metrics);
    }

    /** DivKit's DivDimension.toPxF. */
    public static float resolvePixels(app.json.parse.DimensionSpec dimension, android.util.DisplayMetrics metrics, expression.ExpressionResolver resolver) {
        return px(((Number) dimension.value.evaluate(resolver)).doubleValue(), dimension.unit.evaluate(resolver), metrics);
    }

    /** DivKit's DivFixedSize.toPxF. */
    public static float sizeToPx(app.json.parse.FixedSize size, android.util.DisplayMetrics metrics, expression.ExpressionResolver resolver) {
        return px(((Number) size.value.evaluate(resolver)).doubleValue(), size.unit.evaluate(resolver), metrics);
    }

    /** DivKit's spacing DivFixedSize.toPxF. */
    public static float spacingToPx(app.json.parse.FixedSize size, android.util.DisplayMetrics metrics, expression.ExpressionResolver resolver) {
        return sizeToPx(size, metrics, resolver);
    }

    /** DivKit's Long.unitToPx: whole px of value in unit. */
    public static Integer unitToPx(long value, android.util.DisplayMetrics metrics, app.json.parse.SizeUnit unit) {
        return Math.round(px(value, unit, metrics));
    }

    /** DivKit's createRoundedRectangle: sizes and stroke width times scale. */
    public static indicatorstyle.RoundedRectStyle roundedRect(int color, float width, float height, float cornerRadius, float scale, Float strokeWidth, Integer strokeColor) {
        return new indicatorstyle.RoundedRectStyle(color, new indicatorstyle.RoundedRectSize(width * scale, height * scale, cornerRadius * scale),
                strokeWidth == null ? null : strokeWidth * scale, strokeColor);
    }

    /** The ad SDK's debug log: format with args, at debug level. */
    public static void logFormatted(String format, Object[] args) {
        Log.d("Tapjoy", String.format(format, args));
    }

    /** DivKit's DivBorder.isConstantlyEmpty: no shadow, and hasShadow absent or constantly false. */
    public static boolean isEmpty(BorderSpec border) {
        return border.shadow == null && (border.hasShadow == null || Boolean.FALSE.equals(border.hasShadow.get()));
    }

    /** SNTP: writes time (ms since 1970) as the NTP transmit timestamp at byte 40 of the packet. */
    public static void writeTimestamp(byte[] packet, long time) {
        long seconds = time / 1000L;
        long fraction = (time - seconds * 1000L) * 0x100000000L / 1000L;
        seconds += 2208988800L;
        for (int i = 0; i < 4; i++) {
            packet[40 + i] = (byte) (seconds >> (24 - 8 * i));
            packet[44 + i] = (byte) (fraction >> (24 - 8 * i));
        }
    }

    /** SNTP: the big-endian unsigned 32-bit value at offset of the packet. */
    public static long readUInt32(int offset, byte[] packet) {
        return ((packet[offset] & 0xFFL) << 24) | ((packet[offset + 1] & 0xFFL) << 16)
                | ((packet[offset + 2] & 0xFFL) << 8) | (packet[offset + 3] & 0xFFL);
    }

    /** Preconditions.checkArgument: throws IllegalArgumentException(message) when condition is false. */
    public static void check(boolean condition, String message) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** DivKit's blend mode as the framework's PorterDuff mode. */
    public static android.graphics.PorterDuff.Mode toPorterDuffMode(model.BlendMode blendMode) {
        return blendMode.mode;
    }

    /**
     * DivKit's applyBitmapFilters: hands the bitmap with the filters applied to the callback
     * (DivKit's blur and tint filters are not rebuilt, so the bitmap goes on as it is).
     */
    public static void applyBitmapFilters(android.view.View view, BindingContext context, android.graphics.Bitmap bitmap,
            java.util.List filters, binders.ImageCallback callback) {
        callback.invoke(bitmap);
    }
}

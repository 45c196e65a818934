// Stands in for DivKit's LinearGradientDrawable companion.
package shader;

import android.graphics.LinearGradient;
import android.graphics.Shader;

public final class LinearGradientShader {
    private LinearGradientShader() {
    }

    /**
     * Colors along a line through the center at angle degrees (0 left to right, 90 bottom to top),
     * long enough to reach the corners.
     */
    public static Shader createLinearGradient(long angle, int[] colors, int width, int height) {
        double radians = Math.toRadians(angle);
        float cos = (float) Math.cos(radians);
        float sin = (float) Math.sin(radians);
        float half = (Math.abs(width * cos) + Math.abs(height * sin)) / 2;
        float cx = width / 2f;
        float cy = height / 2f;
        return new LinearGradient(cx - cos * half, cy + sin * half, cx + cos * half, cy - sin * half,
                colors, null, Shader.TileMode.CLAMP);
    }
}

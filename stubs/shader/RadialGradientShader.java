// Stands in for DivKit's RadialGradientDrawable companion.
package shader;

import android.graphics.RadialGradient;
import android.graphics.Shader;

import gradient.RadiusValue;

public final class RadialGradientShader {
    private RadialGradientShader() {
    }

    /** Centers in px or as fractions, a px or a named radius. */
    public static Shader createRadialGradient(RadiusValue radius, RadialCenter centerX, RadialCenter centerY, int[] colors, int width, int height) {
        float x = centerX instanceof AbsoluteCenter ? ((AbsoluteCenter) centerX).value : ((FractionCenter) centerX).value * width;
        float y = centerY instanceof AbsoluteCenter ? ((AbsoluteCenter) centerY).value : ((FractionCenter) centerY).value * height;
        float r;
        if (radius instanceof AbsoluteRadius) {
            r = ((AbsoluteRadius) radius).value;
        } else {
            float dx = Math.max(x, width - x);
            float dy = Math.max(y, height - y);
            float nx = Math.min(x, width - x);
            float ny = Math.min(y, height - y);
            switch (((NamedRadius) radius).kind) {
                case 1: r = (float) Math.hypot(nx, ny); break;
                case 2: r = (float) Math.hypot(dx, dy); break;
                case 3: r = Math.min(nx, ny); break;
                // Every kind except 1, 2 and 3 lands here as farthest side, not only 4.
                default: r = Math.max(dx, dy); break;
            }
        }
        // RadialGradient rejects a radius of 0 or less.
        return new RadialGradient(x, y, Math.max(r, 0.01f), colors, null, Shader.TileMode.CLAMP);
    }
}

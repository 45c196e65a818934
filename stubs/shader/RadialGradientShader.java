// Stands in for DivKit's RadialGradientDrawable companion; only its DEFAULT is read.
package shader;

public final class RadialGradientShader {
    public static final int DEFAULT = 0;
}

// Stands in for DivKit's LinearGradientDrawable companion; only its DEFAULT is read.
package shader;

public final class LinearGradientShader {
    public static final int DEFAULT = 0;
}

// Stands in for DivKit's RadialGradientDrawable.Center.Relative: a center as a fraction of the size.
package shader;

public final class FractionCenter extends RadialCenter {
    public final float value;

    public FractionCenter(float value) {
        this.value = value;
    }
}

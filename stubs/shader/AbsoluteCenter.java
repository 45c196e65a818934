// Stands in for DivKit's RadialGradientDrawable.Center.Fixed: a center in px.
package shader;

public final class AbsoluteCenter extends RadialCenter {
    public final float value;

    public AbsoluteCenter(float value) {
        this.value = value;
    }
}

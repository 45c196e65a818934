// Stands in for DivKit's RadialGradientDrawable.Radius.Fixed: a radius in px.
package shader;

import gradient.RadiusValue;

public final class AbsoluteRadius extends RadiusValue {
    public final float value;

    public AbsoluteRadius(float value) {
        this.value = value;
    }
}

// Stands in for DivKit's RadialGradientDrawable.Center.Fixed: a center in px.
package shader;

import ads.AdUnitBase;

public final class AbsoluteCenter extends AdUnitBase {
    public final float value;

    public AbsoluteCenter(float value) {
        this.value = value;
    }
}

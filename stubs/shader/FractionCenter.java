// Stands in for DivKit's RadialGradientDrawable.Center.Relative: a center as a fraction of the size.
package shader;

import ads.AdUnitBase;

public final class FractionCenter extends AdUnitBase {
    public final float value;

    public FractionCenter(float value) {
        this.value = value;
    }
}

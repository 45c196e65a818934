// Stands in for DivKit's RadialGradientDrawable.Radius.Relative: kind 1 nearest corner,
// 2 farthest corner, 3 nearest side, 4 farthest side.
package shader;

import gradient.RadiusValue;

public final class NamedRadius extends RadiusValue {
    public final int kind;

    public NamedRadius(int kind) {
        this.kind = kind;
    }
}

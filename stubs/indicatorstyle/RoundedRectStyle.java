// Stands in for DivKit's IndicatorParams.Shape.RoundedRect.
package indicatorstyle;

import shapes.IndicatorShape;

public final class RoundedRectStyle extends IndicatorShape {
    public final int color;
    public final RoundedRectSize size;
    public final Float strokeWidth;
    public final Integer strokeColor;

    public RoundedRectStyle(int color, RoundedRectSize size, Float strokeWidth, Integer strokeColor) {
        this.color = color;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    public int getColor() {
        return color;
    }
}

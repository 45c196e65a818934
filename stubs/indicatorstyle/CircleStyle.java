// Stands in for DivKit's IndicatorParams.Shape.Circle.
package indicatorstyle;

import shapes.IndicatorShape;

public final class CircleStyle extends IndicatorShape {
    public final int color;
    public final CircleSize size;

    public CircleStyle(int color, CircleSize size) {
        this.color = color;
        this.size = size;
    }

    @Override
    public int getColor() {
        return color;
    }
}

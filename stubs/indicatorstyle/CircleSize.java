// Stands in for DivKit's IndicatorParams.ItemSize.Circle (px).
package indicatorstyle;

public final class CircleSize {
    public final float radius;

    public CircleSize(float radius) {
        this.radius = radius;
    }
}

// Stands in for DivKit's IndicatorParams.Shape: an indicator item's shape and colour.
package shapes;

public abstract class IndicatorShape {
    public abstract int getColor();
}

// Stands in for DivKit's IndicatorParams.ItemPlacement.Default: a fixed px space between items.
package indicatorstyle;

public final class DefaultItemPlacement extends ItemPlacement {
    public final float spaceBetween;

    public DefaultItemPlacement(float spaceBetween) {
        this.spaceBetween = spaceBetween;
    }
}

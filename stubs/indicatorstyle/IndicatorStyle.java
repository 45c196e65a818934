// Stands in for DivKit's IndicatorParams.Style: animation (1 scale, 2 worm, 3 slider), the
// active, inactive and minimum shapes, and the placement.
package indicatorstyle;

import shapes.IndicatorShape;

public final class IndicatorStyle {
    public final int animation;
    public final IndicatorShape activeShape;
    public final IndicatorShape inactiveShape;
    public final IndicatorShape minimumShape;
    public final ItemPlacement itemsPlacement;

    public IndicatorStyle(int animation, IndicatorShape activeShape, IndicatorShape inactiveShape, IndicatorShape minimumShape, ItemPlacement itemsPlacement) {
        this.animation = animation;
        this.activeShape = activeShape;
        this.inactiveShape = inactiveShape;
        this.minimumShape = minimumShape;
        this.itemsPlacement = itemsPlacement;
    }
}

// Stands in for DivKit's IndicatorParams.ItemPlacement.Stretch: items stretched over the width,
// at most maxVisibleItems of them.
package indicatorstyle;

public final class StretchItemPlacement extends ItemPlacement {
    public final float itemSpacing;
    public final int maxVisibleItems;

    public StretchItemPlacement(float itemSpacing, int maxVisibleItems) {
        this.itemSpacing = itemSpacing;
        this.maxVisibleItems = maxVisibleItems;
    }
}

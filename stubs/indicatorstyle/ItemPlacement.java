// Stands in for DivKit's IndicatorParams.ItemPlacement.
package indicatorstyle;

public abstract class ItemPlacement {
}

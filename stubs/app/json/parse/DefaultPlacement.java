// Stands in for DivKit's DivIndicatorItemPlacement.Default.
package app.json.parse;

public final class DefaultPlacement extends ItemsPlacement {
    public final PlacementSpacing spacing;

    public DefaultPlacement(PlacementSpacing spacing) {
        this.spacing = spacing;
    }
}

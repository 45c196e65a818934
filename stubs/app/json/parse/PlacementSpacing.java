// Stands in for DivKit's DivDefaultIndicatorItemPlacement: the space between items.
package app.json.parse;

public final class PlacementSpacing {
    public final FixedSize size;

    public PlacementSpacing(FixedSize size) {
        this.size = size;
    }
}

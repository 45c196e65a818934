// Stands in for DivKit's DivIndicatorItemPlacement.Stretch.
package app.json.parse;

public final class StretchPlacement extends ItemsPlacement {
    public final StretchSpacing spacing;

    public StretchPlacement(StretchSpacing spacing) {
        this.spacing = spacing;
    }
}

// Stands in for DivKit's DivPoint: an x and y dimension.
package app.json.parse;

public final class PointSpec {
    public final DimensionSpec x;
    public final DimensionSpec y;

    public PointSpec(DimensionSpec x, DimensionSpec y) {
        this.x = x;
        this.y = y;
    }
}

// Stands in for DivKit's DivShape.RoundedRectangle.
package app.json.parse;

public final class RoundedRectangleVariant extends Shape {
    public final RoundedRectangle rectangle;

    public RoundedRectangleVariant(RoundedRectangle rectangle) {
        this.rectangle = rectangle;
    }
}

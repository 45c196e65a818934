// Stands in for DivKit's DivShape.Circle.
package app.json.parse;

public final class CircleVariant extends Shape {
    public final Circle circle;

    public CircleVariant(Circle circle) {
        this.circle = circle;
    }
}

// Stands in for DivKit's DivCircleShape: its radius.
package app.json.parse;

public final class Circle {
    public final FixedSize radius;

    public Circle(FixedSize radius) {
        this.radius = radius;
    }
}

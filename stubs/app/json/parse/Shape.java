// Stands in for DivKit's DivShape: RoundedRectangleVariant or CircleVariant.
package app.json.parse;

public abstract class Shape {
}

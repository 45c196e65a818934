// Stands in for DivKit's DivContainer.Orientation (also named model.Orientation).
package app.json.parse;

public enum Orientation {
    HORIZONTAL, VERTICAL
}

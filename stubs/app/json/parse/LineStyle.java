// Stands in for DivKit's DivLineStyle.
package app.json.parse;

public enum LineStyle {
    NONE, SINGLE
}

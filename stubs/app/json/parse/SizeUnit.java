// Stands in for DivKit's DivSizeUnit (also named model.SizeUnit in the bundled code).
package app.json.parse;

public enum SizeUnit {
    DP, SP, PX
}

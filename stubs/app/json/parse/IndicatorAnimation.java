// Stands in for DivKit's DivIndicator.Animation.
package app.json.parse;

public enum IndicatorAnimation {
    SCALE, WORM, SLIDER
}

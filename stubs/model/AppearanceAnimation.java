// Stands in for DivKit's DivFadeTransition, an image's appearance animation: from alpha to the
// image's alpha over duration ms after startDelay ms, with the interpolator (each an Expression).
package model;

import expression.Expression;

public class AppearanceAnimation {
    public Expression alpha;
    public Expression duration;
    public Expression interpolator;
    public Expression startDelay;
}

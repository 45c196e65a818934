// Stands in for Material's BottomSheetBehavior under the R8 member names the bundled insets
// listener writes (the served class keeps these private): the insets it stores, the flags that
// pick which insets it applies, and updatePeekHeight().
package sheet;

public class BottomSheetBehavior {
    public int insetTop;
    public int insetBottom;
    public int gestureInsetBottom;
    public boolean paddingBottomSystemWindowInsets;
    public boolean paddingLeftSystemWindowInsets;
    public boolean paddingRightSystemWindowInsets;
    public boolean marginLeftSystemWindowInsets;
    public boolean marginRightSystemWindowInsets;
    public boolean marginTopSystemWindowInsets;
    public int peekHeight;
    /** The peek height last worked out: above the bottom inset, or the gesture inset. */
    public int calculatedPeekHeight;

    public void updatePeekHeight() {
        calculatedPeekHeight = peekHeight + (paddingBottomSystemWindowInsets ? 0 : Math.max(insetBottom, gestureInsetBottom));
    }
}

// Stands in for Material's BottomSheetBehavior under the R8 member names the bundled insets
// listener writes (the served class keeps these private): the insets it stores, the flags that
// pick which insets it applies, and J() = updatePeekHeight.
package sheet;

public class BottomSheetBehavior {
    /** insetTop, insetBottom, gestureInsetBottom. */
    public int w;
    public int v;
    public int m;
    /** paddingBottom/Left/RightSystemWindowInsets. */
    public boolean o;
    public boolean p;
    public boolean q;
    /** marginLeft/Right/TopSystemWindowInsets. */
    public boolean s;
    public boolean t;
    public boolean u;
    public int peekHeight;
    /** The peek height that J() last worked out: above the bottom inset, or the gesture inset. */
    public int calculatedPeekHeight;

    public void J() {
        calculatedPeekHeight = peekHeight + (o ? 0 : Math.max(v, m));
    }
}

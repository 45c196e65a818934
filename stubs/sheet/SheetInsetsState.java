// Stands in for the state Material's BottomSheetBehavior insets listener captures: the behaviour
// and whether it handles the mandatory gesture insets.
package sheet;

public final class SheetInsetsState {
    public final Object behavior;
    public final boolean useGestureInsets;

    public SheetInsetsState(Object behavior, boolean useGestureInsets) {
        this.behavior = behavior;
        this.useGestureInsets = useGestureInsets;
    }
}

// Stands in for AndroidX Core's DifferentialMotionFlingTarget: the view a differential fling
// controller (app.ui.util.SwipeTracker) drives. No member of it is called yet.
package widget;

public interface SwipeCallbacks {
}

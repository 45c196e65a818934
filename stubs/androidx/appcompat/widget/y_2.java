// Stands in for an R8-merged holder of the bundled DivKit code whose field d is the view factory
// that NavigatorTask kind 1 asks for a view.
package androidx.appcompat.widget;

public final class y_2 {
    public final Object d;

    public y_2(Object d) {
        this.d = d;
    }
}

// Stands in for an R8-merged View.OnAttachStateChangeListener; kind 4 is DivKit's AdaptiveMaxLines
// listener: it adapts only while the text view is attached.
package listeners;

import android.view.View;

import adaptive.AdaptiveMaxLines;
import predraw.PreDrawCallback;

public final class AttachStateListener implements View.OnAttachStateChangeListener {
    public final Object owner;
    public final int kind;

    public AttachStateListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        AdaptiveMaxLines adaptive = (AdaptiveMaxLines) owner;
        if (adaptive.preDrawListener == null) {
            adaptive.preDrawListener = new PreDrawCallback(adaptive, 2);
            view.getViewTreeObserver().addOnPreDrawListener(adaptive.preDrawListener);
        }
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        ((AdaptiveMaxLines) owner).reset();
    }
}

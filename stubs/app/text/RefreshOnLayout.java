// Stands in for DivKit's doOnActualLayout { bulkActions() } for app.text.ViewBinder in mode 4:
// once, on the next layout.
package app.text;

import android.view.View;

import div.EmptyAction;

public final class RefreshOnLayout implements View.OnLayoutChangeListener {
    public final ViewBinder owner;

    public RefreshOnLayout(ViewBinder owner) {
        this.owner = owner;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        owner.runGuarded(EmptyAction.INSTANCE);
    }
}

// Stands in for an R8-merged View.OnLayoutChangeListener; kind 1 is DivKit's
// doOnActualLayout { bulkActions() } for app.text.ViewBinder in mode 4: once, on the next layout.
package com.google.android.material.bottomappbar;

import android.view.View;

import app.text.ViewBinder;
import div.EmptyAction;

public final class a_2 implements View.OnLayoutChangeListener {
    public final Object owner;
    public final int kind;

    public a_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        view.removeOnLayoutChangeListener(this);
        ((ViewBinder) owner).runGuarded(EmptyAction.INSTANCE);
    }
}

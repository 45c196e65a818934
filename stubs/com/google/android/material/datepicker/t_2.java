// Stands in for an R8-merged OnClickListener class of the bundled libraries; kind 11 is DivKit's
// error counter click, which would open the details panel. This stand-in only keeps its target.
package com.google.android.material.datepicker;

import android.view.View;

public final class t_2 implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public t_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
    }
}

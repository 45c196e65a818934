package app.alsara;

import java.util.ArrayList;

import l9.t_2;

import p8.i0_2;

public final class PendingActions {
    /**
     * Cleared when a kind-0 DivTask runs.
     */
    public final ArrayList pendingActions;
    public boolean dispatching;
    public final t_2 view;

    public PendingActions(t_2 div2View) {
        i0_2.i0(div2View, "div2View");
        this.view = div2View;
        this.pendingActions = new ArrayList();
    }
}

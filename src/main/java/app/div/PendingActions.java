/*
 * Holds one DivView, an initially empty action list and a dispatching flag; running a kind-0
 * DivTask that owns this object empties the list.
 */
package app.div;

import java.util.ArrayList;

import app.view.DivView;

import util.Preconditions;

public final class PendingActions {
    /**
     * Cleared when a kind-0 DivTask runs.
     */
    public final ArrayList pendingActions;
    public boolean dispatching;
    public final DivView view;

    public PendingActions(DivView div2View) {
        // A null view is rejected before any field is set.
        Preconditions.checkNotNullParameter(div2View, "div2View");
        this.view = div2View;
        this.pendingActions = new ArrayList();
    }
}

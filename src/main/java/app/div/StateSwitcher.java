/*
 * Holds a DivView and a DivBinder for a DivStateSwitcher, tagged with an int kind. The constructor
 * rejects a null view or binder before storing them, and ends in the same state whatever the kind.
 */
package app.div;

import app.view.DivView;
import div.DivBinder;

import util.Preconditions;

public final class StateSwitcher implements DivStateSwitcher {
    /**
     * Stored as given. No value is rejected, and 1 and every other value lead to identical fields.
     */
    public final int kind;
    public final DivView divView;
    public final DivBinder divBinder;

    public StateSwitcher(DivView divView, DivBinder divBinder, int kind) {
        this.kind = kind;
        // Both kinds check and store the same arguments.
        if (kind != 1) {
            Preconditions.checkNotNullParameter(divView, "divView");
            Preconditions.checkNotNullParameter(divBinder, "divBinder");
            this.divView = divView;
            this.divBinder = divBinder;
            return;
        }
        Preconditions.checkNotNullParameter(divView, "divView");
        Preconditions.checkNotNullParameter(divBinder, "divBinder");
        this.divView = divView;
        this.divBinder = divBinder;
    }
}

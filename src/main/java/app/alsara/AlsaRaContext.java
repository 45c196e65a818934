package app.alsara;

import l9.t_2;
import l9.w_2;

import p8.i0_2;

public final class AlsaRaContext implements Bindable {
    /**
     * Stored as given; the constructor accepts any value and treats every kind the same way.
     */
    public final int kind;
    public final t_2 divView;
    public final w_2 divBinder;

    public AlsaRaContext(t_2 divView, w_2 divBinder, int kind) {
        this.kind = kind;
        // Both kinds check and store the same arguments.
        if (kind != 1) {
            i0_2.i0(divView, "divView");
            i0_2.i0(divBinder, "divBinder");
            this.divView = divView;
            this.divBinder = divBinder;
            return;
        }
        i0_2.i0(divView, "divView");
        i0_2.i0(divBinder, "divBinder");
        this.divView = divView;
        this.divBinder = divBinder;
    }
}

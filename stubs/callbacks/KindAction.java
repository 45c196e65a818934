// Stands in for a merged lambda class of a bundled library: kind 24 is the lazily used action of
// MultiBinder kind 12. Nothing invokes it.
package callbacks;

import app.binding.MultiBinder;

public final class KindAction {
    public final MultiBinder owner;
    public final int kind;

    public KindAction(MultiBinder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

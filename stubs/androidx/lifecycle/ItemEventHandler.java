// Stands in for a holder of the bundled lifecycle code whose function DeferredTask kind 2 calls
// with an item event.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class ItemEventHandler {
    public final Function1<Object, Object> function;

    public ItemEventHandler(Function1<Object, Object> function) {
        this.function = function;
    }
}

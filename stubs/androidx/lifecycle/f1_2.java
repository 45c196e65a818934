// Stands in for an R8-renamed holder of the bundled lifecycle code whose field e is the function
// that DeferredTask kind 2 calls with an item event.
package androidx.lifecycle;

import kotlin.jvm.functions.Function1;

public final class f1_2 {
    public final Function1<Object, Object> e;

    public f1_2(Function1<Object, Object> e) {
        this.e = e;
    }
}

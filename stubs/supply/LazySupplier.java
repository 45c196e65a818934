// Stands in for Glide's GlideSuppliers.memorize(...) supplier (also named
// connectivity.ManagerSupplier in the bundled code): computes its value once, on first get().
package supply;

import kotlin.jvm.functions.Function0;

public final class LazySupplier {
    private final Function0<Object> factory;
    private Object value;

    public LazySupplier(Function0<Object> factory) {
        this.factory = factory;
    }

    public synchronized Object get() {
        if (value == null) {
            value = factory.invoke();
        }
        return value;
    }
}

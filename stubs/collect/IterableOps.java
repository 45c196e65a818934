// Stands in for Kotlin's internal collectionSizeOrDefault (kotlin.collections).
package collect;

import java.util.Collection;

public final class IterableOps {
    private IterableOps() {
    }

    /** The size of a Collection, else the given default. */
    public static int sizeOrDefault(Iterable iterable, int defaultSize) {
        return iterable instanceof Collection ? ((Collection) iterable).size() : defaultSize;
    }
}

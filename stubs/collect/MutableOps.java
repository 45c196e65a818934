// Stands in for Kotlin's MutableCollection.addAll(elements), with the elements first.
package collect;

import java.util.Collection;

public final class MutableOps {
    private MutableOps() {
    }

    public static boolean addAll(Iterable elements, Collection target) {
        boolean changed = false;
        for (Object element : elements) {
            changed |= target.add(element);
        }
        return changed;
    }
}

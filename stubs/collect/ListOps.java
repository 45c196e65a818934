// Stands in for Kotlin's kotlin.collections list helpers (CollectionsKt) under the names the
// bundled code gives them.
package collect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ListOps {
    private ListOps() {
    }

    /** Collection<Int>.toIntArray(). */
    public static int[] toIntArray(Collection collection) {
        return CollectionsKt.toIntArray((Collection<Integer>) collection);
    }

    /** List.getOrNull(index), with the index first. */
    public static Object getOrNullAt(int index, List list) {
        return index >= 0 && index < list.size() ? list.get(index) : null;
    }

    /** List.first(): throws on an empty list. */
    public static Object firstOf(List list) {
        return CollectionsKt.first(list);
    }

    public static List sortedWith(Iterable iterable, Comparator comparator) {
        return CollectionsKt.sortedWith(iterable, comparator);
    }

    public static List toMutableList(Iterable iterable) {
        ArrayList list = new ArrayList<>();
        for (Object item : iterable) {
            list.add(item);
        }
        return list;
    }

    /** Iterable.distinct(): the first of each equal group, in order. */
    public static List unique(Iterable iterable) {
        return toMutableList(new LinkedHashSet<>(toMutableList(iterable)));
    }
}

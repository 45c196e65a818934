// Stands in for Kotlin's kotlin.collections.EmptyList: the one shared empty, read-only list.
package lists;

import java.util.Collections;
import java.util.List;

public final class EmptyItems {
    public static final List INSTANCE = Collections.emptyList();

    private EmptyItems() {
    }
}

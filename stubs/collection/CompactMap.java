// Stands in for a small map that a bundled library's provider hands out fresh on each get(); the
// int picks the bundled role that asked for it.
package collection;

import java.util.HashMap;

public final class CompactMap extends HashMap<Object, Object> {
    public final int kind;

    public CompactMap(int kind) {
        this.kind = kind;
    }
}

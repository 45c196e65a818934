// Stands in for androidx ViewCompat's static view-property-animator map (sViewPropertyAnimatorMap),
// which the bundled code reads under this name.
package app.ui.util;

import java.util.WeakHashMap;

public final class BufferedStream {
    public static final WeakHashMap viewMap = new WeakHashMap();
}

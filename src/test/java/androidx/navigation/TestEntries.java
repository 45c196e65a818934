package androidx.navigation;

import android.content.Context;

/** Back stack entries for tests (their constructor is package-private). */
public final class TestEntries {
    private TestEntries() {
    }

    public static NavBackStackEntry of(Context context, NavDestination destination) {
        return new NavBackStackEntry(context, destination, null, null, null);
    }
}

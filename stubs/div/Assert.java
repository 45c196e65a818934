// Stands in for DivKit's Assert: variable observers are told only on the main thread.
package div;

import android.os.Looper;

public final class Assert {
    private Assert() {
    }

    public static void assertMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}

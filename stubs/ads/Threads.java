// Stands in for the ad SDK's thread and text utilities (TapjoyUtil). Add only the static members
// you call.
package ads;

import android.os.Handler;
import android.os.Looper;

public final class Threads {
    private Threads() {
    }

    /** Runs task later on the main thread. */
    public static void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /** Runs task on the main thread: at once when already there, else posted. */
    public static void execute(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    /** Lowercase hex of bytes, two digits each. */
    public static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 15, 16)).append(Character.forDigit(b & 15, 16));
        }
        return hex.toString();
    }
}

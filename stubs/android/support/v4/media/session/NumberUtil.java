// Stands in for an R8-outlined Kotlin helper: DivKit's Int.toBoolean().
package android.support.v4.media.session;

public final class NumberUtil {
    private NumberUtil() {
    }

    /** 0 is false, 1 true; anything else throws IllegalArgumentException. */
    public static boolean toBoolean(int value) {
        if (value == 0) {
            return false;
        }
        if (value == 1) {
            return true;
        }
        throw new IllegalArgumentException("Unable to convert " + value + " to boolean");
    }
}

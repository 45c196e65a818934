// Stands in for an R8-outlined string concatenation.
package android.support.v4.media.session;

public final class StringUtil {
    private StringUtil() {
    }

    public static String concat(String first, String second, char last) {
        return first + second + last;
    }
}

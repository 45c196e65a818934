// Stands in for an R8 "outline" bag of the bundled libraries: string-building helpers that R8 moved
// out of many classes, and v(), the placeholder R8 leaves where it removed a call on a type that had
// no implementation. Add only the static members your files call.
package android.support.v4.media.session;

public final class a_2 {
    private a_2() {
    }

    /** prefix + value. */
    public static String h(String prefix, int value) {
        return prefix + value;
    }

    /** Appends value and the closing character, and returns the whole text. */
    public static String l(StringBuilder sb, int value, char end) {
        return sb.append(value).append(end).toString();
    }

    /** A builder holding text, for the caller to append more. */
    public static StringBuilder q(String text) {
        return new StringBuilder(text);
    }

    /** R8's placeholder for a removed call: the value is dropped. */
    public static void v(Object value) {
    }

    /** first + second (an outlined string concatenation). */
    public static String z(String first, String second) {
        return first + second;
    }
}

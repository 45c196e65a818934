// Stands in for OMID's script injector patterns: where a script goes into an ad's HTML.
// A match inside an HTML comment (a [start, end] range) does not count.
package html;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class HtmlPatterns {
    public static final Pattern HEAD_START = Pattern.compile("<head(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HEAD_END = Pattern.compile("</head\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_START = Pattern.compile("<body(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern BODY_END = Pattern.compile("</body\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_START = Pattern.compile("<html(\\s[^>]*)?>", Pattern.CASE_INSENSITIVE);
    public static final Pattern HTML_END = Pattern.compile("</html\\s*>", Pattern.CASE_INSENSITIVE);
    public static final Pattern FIRST_TAG = Pattern.compile("<[a-z]", Pattern.CASE_INSENSITIVE);

    private HtmlPatterns() {
    }

    /** Puts html into builder with script right after the first match; false when there is none. */
    public static boolean insertAfter(String html, StringBuilder builder, Pattern pattern, String script, int[][] comments) {
        return insert(html, builder, pattern, script, comments, true);
    }

    /** Puts html into builder with script right before the first match; false when there is none. */
    public static boolean insertBefore(String html, StringBuilder builder, Pattern pattern, String script, int[][] comments) {
        return insert(html, builder, pattern, script, comments, false);
    }

    private static boolean insert(String html, StringBuilder builder, Pattern pattern, String script, int[][] comments, boolean after) {
        Matcher matcher = pattern.matcher(html);
        search:
        while (matcher.find()) {
            for (int[] comment : comments) {
                if (matcher.start() >= comment[0] && matcher.start() <= comment[1]) {
                    continue search;
                }
            }
            int at = after ? matcher.end() : matcher.start();
            builder.append(html, 0, at).append(script).append(html, at, html.length());
            return true;
        }
        return false;
    }
}

// Stands in for the HTTP library's time-zone constant: HTTP dates are in GMT.
package http;

import java.util.TimeZone;

public final class Zones {
    public static final TimeZone GMT = TimeZone.getTimeZone("GMT");

    private Zones() {
    }
}

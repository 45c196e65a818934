package app.core;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import http.Zones;

/**
 * Per-thread cache of formatters or a Random, chosen by type when a thread first calls get(),
 * since SimpleDateFormat is not thread-safe.
 */
public final class FormatThreadLocal extends ThreadLocal {

    public final int type;

    public FormatThreadLocal(int type) {
        this.type = type;
    }

    @Override
    public final Object initialValue() {
        // Types 0, 1 and 2 select fixed objects; any other value, such as 3 or -1, yields the
        // strict US-locale GMT format.
        switch (type) {
            case 0:
                // Format: yyyy-MM-dd HH:mm:ssZ
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ssZ");

            case 1:
                // Format: yyyy-MM-dd HH.mm.ss
                return new SimpleDateFormat("yyyy-MM-dd HH.mm.ss");

            case 2:
                // Random instance
                return new Random();

            default: {
                // Format: EEE, dd MMM yyyy HH:mm:ss 'GMT', strict parsing
                DateFormat format = new SimpleDateFormat(
                        "EEE, dd MMM yyyy HH:mm:ss 'GMT'",
                        Locale.US);
                // Strict parsing rejects out-of-range fields such as day 32 instead of rolling
                // them into the next month.
                format.setLenient(false);
                format.setTimeZone(Zones.GMT);
                return format;
            }
        }
    }
}

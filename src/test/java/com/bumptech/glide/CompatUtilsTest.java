/*
 * Tests CompatUtils, which combines several helpers: turning Volley response headers into a
 * Cache.Entry, rethrowing exceptions, placing a script tag into HTML, and building typed stored
 * values from strings. Each test calls the static methods directly and checks only their results.
 */
package com.bumptech.glide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;
import storage.StoredValueException;
import storedvalue.BooleanValue;
import storedvalue.ColorValue;
import storedvalue.LongValue;

/** The merged helpers' jobs: HTTP cache headers, rethrowing, script injection and stored values. */
public class CompatUtilsTest {

    /**
     * Takes header names and values in alternating order; the response has status 200 and a
     * one-byte body.
     */
    private static NetworkResponse response(String... headers) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < headers.length; i += 2) {
            map.put(headers[i], headers[i + 1]);
        }
        return new NetworkResponse(200, new byte[] {1}, map, false);
    }

    @Test
    public void cacheHeadersGiveTheEntrysLifetimes() {
        long before = System.currentTimeMillis();
        Cache.Entry entry = CompatUtils.parseCacheHeaders(response("Cache-Control", "max-age=60, stale-while-revalidate=30",
                "ETag", "\"v1\"", "Date", "Thu, 01 Jan 2015 00:00:00 GMT"));
        assertEquals("\"v1\"", entry.etag);
        assertEquals(1420070400000L, entry.serverDate);
        // max-age=60 puts the soft expiry about 60000 ms past the current time.
        // stale-while-revalidate=30 adds 30000 ms more to the hard expiry.
        assertTrue(entry.softTtl - before >= 60000 && entry.softTtl - before < 61000);
        assertEquals(30000, entry.ttl - entry.softTtl);
        // Expires counts from the server's Date.
        entry = CompatUtils.parseCacheHeaders(response("Date", "Thu, 01 Jan 2015 00:00:00 GMT",
                "Expires", "Thu, 01 Jan 2015 00:05:00 GMT"));
        // An Expires header five minutes after Date gives at least 300000 ms of life. Soft and
        // hard expiry are equal because no header allows stale use.
        assertTrue(entry.ttl - before >= 300000 && entry.ttl == entry.softTtl);
        // no-store means the response is not cached, so no entry is built.
        assertNull(CompatUtils.parseCacheHeaders(response("Cache-Control", "public, no-store")));
    }

    @Test
    public void rethrownUncheckedExceptionsKeepTheirTypeAndCheckedOnesAreWrapped() {
        IllegalArgumentException unchecked = new IllegalArgumentException("bad");
        try {
            CompatUtils.rethrowException(unchecked);
            fail();
        } catch (IllegalArgumentException e) {
            assertSame(unchecked, e);
        }
        IOException checked = new IOException("disk");
        try {
            // IOException is checked, so it comes back as the cause of a RuntimeException.
            CompatUtils.rethrowException(checked);
            fail();
        } catch (RuntimeException e) {
            assertSame(checked, e.getCause());
        }
    }

    @Test
    public void scriptGoesAfterTheRealHeadNotOneInAComment() {
        // A commented-out head tag comes first; the expected output shows the script going after
        // the real head instead.
        String html = "<!-- <head> --><html><head><title>t</title></head><body></body></html>";
        assertEquals("<!-- <head> --><html><head><script type=\"text/javascript\">x()</script><title>t</title></head><body></body></html>",
                CompatUtils.injectScript("x()", html));
        // With no head tag at all, the script is put at the very start.
        assertEquals("<script type=\"text/javascript\">x()</script>plain text", CompatUtils.injectScript("x()", "plain text"));
    }

    @Test
    public void storedValuesParseByType() {
        // Type 2 parses a long, type 3 a boolean where "1" is true, and type 5 a color where a
        // six-digit hex string gets full opacity, 0xFF.
        assertEquals(12L, ((LongValue) CompatUtils.createStoredValue(2, "n", "12")).value);
        assertTrue(((BooleanValue) CompatUtils.createStoredValue(3, "b", "1")).value);
        assertEquals(0xFF112233, ((ColorValue) CompatUtils.createStoredValue(5, "c", "#112233")).value);
        try {
            CompatUtils.createStoredValue(3, "b", "7");
            fail();
        } catch (StoredValueException e) {
            // The bad boolean and the bad color fail with different codes, 1 and 2.
            assertEquals(1, e.code);
        }
        try {
            CompatUtils.createStoredValue(5, "c", "blue");
            fail();
        } catch (StoredValueException e) {
            assertEquals(2, e.code);
        }
    }
}

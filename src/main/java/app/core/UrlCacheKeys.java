package app.core;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.net.URL;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import ads.Threads;

public final class UrlCacheKeys {

    public static final UrlCacheKeys instance = new UrlCacheKeys();

    public Context context;
    public File cacheDir;
    public SharedPreferences urlPrefs = null;
    public SharedPreferences keyPrefs = null;
    /**
     * Tasks run one at a time on a single worker thread, which ends after one second idle; the
     * unbounded queue keeps the pool from ever adding a second thread.
     */
    public final ThreadPoolExecutor executor =
            new ThreadPoolExecutor(0, 1, 1L, TimeUnit.SECONDS, new LinkedBlockingQueue());

    // URL -> key: the hex SHA-1 of the URL string, recorded in keyPrefs.
    // Later calls for the same URL return the same key. If the key is already
    // taken by a different URL, a numeric suffix is appended to disambiguate.
    public synchronized String keyFor(URL url) {
        String urlStr = url.toString();
        // This uses the platform default charset, so the digest depends on that charset as well as
        // on the URL text.
        byte[] urlBytes = urlStr.getBytes();
        MessageDigest md;
        try {
            md = MessageDigest.getInstance("SHA-1");
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-1, so this is not expected to happen.
            throw new RuntimeException(e);
        }
        byte[] digest = md.digest(urlBytes);
        String hexKey = Threads.toHex(digest);

        // Look up the entry in keyPrefs; if absent, claim it for this URL
        String existing = keyPrefs.getString(hexKey, (String)null);
        if (existing == null) {
            // commit() writes before returning, and the synchronized method stops two calls in
            // this process from claiming the same slot.
            keyPrefs.edit().putString(hexKey, urlStr).commit();
            return hexKey;
        }
        if (existing.equals(urlStr)) {
            return hexKey;
        }

        // Collision: append a numeric suffix until we find a free or matching slot
        int suffix = 0;
        String candidate;
        do {
            // Suffixes start at 1, for example hexKey_1, then hexKey_2.
            candidate = hexKey + "_" + ++suffix;
            existing = keyPrefs.getString(candidate, (String)null);
        } while (existing != null && !existing.equals(urlStr));
        keyPrefs.edit().putString(candidate, urlStr).commit();
        return candidate;
    }
}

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

    /** TapjoyUtil.safePut: puts key and value only when both are present and the value is not empty. */
    public static void putParam(java.util.Map params, String key, String value) {
        if (key != null && key.length() > 0 && value != null && value.length() > 0) {
            params.put(key, value);
        }
    }

    /** TapjoyUtil.convertURLParams: key=value pairs joined with &, the values URL-encoded when encode. */
    public static String buildQuery(java.util.Map<String, String> params, boolean encode) {
        StringBuilder query = new StringBuilder();
        for (java.util.Map.Entry<String, String> param : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            String value = param.getValue();
            if (encode) {
                try {
                    value = java.net.URLEncoder.encode(value, "UTF-8");
                } catch (java.io.UnsupportedEncodingException e) {
                    throw new IllegalStateException(e);
                }
            }
            query.append(param.getKey()).append('=').append(value);
        }
        return query.toString();
    }
}

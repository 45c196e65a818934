// Stands in for a class that R8 merged from two libraries: an instance is AndroidX Emoji2's
// EmojiCompat.DefaultSpanFactory (the span factory EmojiSpanHandler holds), and the static send()
// is the ad SDK's (Tapjoy's) URL connection helper: an HTTP request for url + query whose reply
// text is in body (null when the request failed).
package app.store;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class PrefsStore {
    public PrefsStore() {
    }

    /** One reply: the HTTP status (0 when no reply came) and the body text. */
    public static final class Response {
        public int statusCode;
        public String body;
    }

    /** GET url + query, or POST postBody to it when one is given; headers go with the request. */
    public static Response send(String url, String query, int timeoutMs, Map<String, String> headers, String postBody) {
        Response response = new Response();
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(query == null || query.isEmpty() ? url : url + query).openConnection();
            if (timeoutMs > 0) {
                connection.setConnectTimeout(timeoutMs);
                connection.setReadTimeout(timeoutMs);
            }
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (postBody != null) {
                connection.setDoOutput(true);
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(postBody.getBytes(StandardCharsets.UTF_8));
                }
            }
            response.statusCode = connection.getResponseCode();
            InputStream in = response.statusCode < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (in != null) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] chunk = new byte[4096];
                for (int n; (n = in.read(chunk)) != -1; ) {
                    bytes.write(chunk, 0, n);
                }
                in.close();
                response.body = bytes.toString("UTF-8");
            }
        } catch (Exception e) {
            response.body = null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return response;
    }
}

/*
 * Turns a URLConnection's response body into a decoded Bitmap, wrapping the stream in
 * BufferedStream when needed and retrying after out-of-memory errors.
 */
package app.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;
import java.net.ContentHandler;
import java.net.URLConnection;

public final class BitmapContentHandler extends ContentHandler {

    public static final BitmapContentHandler instance = new BitmapContentHandler();

    @Override
    public final Object getContent(URLConnection connection) throws IOException {
        InputStream inputStream = connection.getInputStream();
        Bitmap selected = null;

        try {
            int attemptCount = 1;
            // Retry decoding after a GC on out-of-memory, up to 10 attempts
            while (true) {
                try {
                    // A stream that is already a BufferedStream is passed as is, so it is never
                    // wrapped twice.
                    if (inputStream instanceof BufferedStream) {
                        return BitmapFactory.decodeStream(inputStream);
                    } else {
                        return BitmapFactory.decodeStream(new BufferedStream(inputStream));
                    }
                } catch (OutOfMemoryError outOfMemoryError) {
                    // attemptCount starts at 1 and rises after each failure, so the tenth
                    // OutOfMemoryError is rethrown to the outer catch, which leaves the result
                    // null.
                    if (attemptCount >= 10) {
                        throw outOfMemoryError;
                    }
                    System.gc();
                    ++attemptCount;
                }
            }
        } catch (OutOfMemoryError outOfMemoryError) {
            // Give up and return null
        } finally {
            // The stream is closed on every path, including a successful return from inside the
            // loop.
            inputStream.close();
        }
        return selected;
    }
}

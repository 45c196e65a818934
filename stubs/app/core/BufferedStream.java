// Stands in for the ad SDK's buffered input stream around a connection's stream.
package app.core;

import java.io.BufferedInputStream;
import java.io.InputStream;

public final class BufferedStream extends BufferedInputStream {
    public BufferedStream(InputStream in) {
        super(in);
    }
}

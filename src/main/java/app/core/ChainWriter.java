package app.core;

import java.io.Closeable;
import java.io.Flushable;

/**
 * Closeable, flushable writer whose write methods return a ChainWriter, so calls can be chained.
 */
public interface ChainWriter extends Closeable, Flushable {

    ChainWriter writeInt(int i);

    ChainWriter writeString(String s);

    ChainWriter writeByte(int b);

    ChainWriter writeLong(long x);

    ChainWriter writeHeader(Bytes h);
}

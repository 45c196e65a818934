/*
 * Acts as a chainable writer that collects bytes in an in-memory Buffer and pushes them to an
 * underlying Sink. Each write method appends to the buffer, then emitSegments sends the completed
 * bytes downstream while holding back a partly filled last segment, so that small writes are
 * combined. flush sends everything and then flushes the sink. close sends whatever remains, closes
 * the sink and marks the writer closed, so any later write, flush or emit throws
 * IllegalStateException.
 */
package app.core;

import java.io.IOException;
import java.nio.charset.Charset;

public final class RealSink implements ChainWriter {

  public final Buffer buffer;
  public final Sink sink;
  public boolean closed;

  public RealSink(Sink sink) {
    this.buffer = new Buffer();
    this.sink = sink;
  }

  @Override
  public final ChainWriter writeInt(int i) {
    if(this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeInt(i);
      this.emitSegments();
      return this;
    }
  }

  @Override
  public final ChainWriter writeByte(int b) {
    if(this.closed)
      throw new IllegalStateException("closed");
    else {
      this.buffer.writeByte(b);
      this.emitSegments();
      return this;
    }
  }

  @Override
  public final void close() {
    {
      Sink sink = this.sink;
      if(!this.closed) {
        // Both the final write and sink.close are attempted. The first error is kept and rethrown
        // only after closed is set, so a failed close still leaves the writer closed and a second
        // close does nothing.
        Throwable error = null;

        try {
          Buffer buffer = this.buffer;
          if(buffer.size > 0L)
            sink.write(buffer, buffer.size);
        } catch(Throwable t) {
          error = t;
        }

        try {
          sink.close();
        } catch(Throwable t) {
          if(error == null)
            error = t;
        }

        this.closed = true;
        if(error != null) {
          Charset utf8 = java.nio.charset.StandardCharsets.UTF_8;
          throw rethrow(error);
        }
      }
    }
  }


  /**
   * Works out how many buffered bytes can be sent without splitting a segment that may still grow,
   * and writes only that many.
   */
  public final void emitSegments() {
    if(this.closed) {
      throw new IllegalStateException("closed");
    } else {
      Buffer buffer2 = this.buffer;
      long l = buffer2.size;
      Segment segment;
      int i;
      if(l == 0L)
        l = 0L;
      else {
        // head.prev is the tail of the circular segment list. If the tail is owned and below 8192
        // bytes, its unread bytes (limit minus pos) stay buffered. For example, with a size of
        // 8292 and a tail at pos 0 and limit 100, 8192 bytes are sent.
        segment = buffer2.head.prev;
        i = segment.limit;
        if(i < 8192 && segment.owner)
          l -= (long) (i - segment.pos);
      }

      if(l > 0L)
        this.sink.write(this.buffer, l);
    }
  }

  @Override
  public final void flush() throws IOException {
    if(this.closed)
      throw new IllegalStateException("closed");
    else {
      Buffer buffer2 = this.buffer;
      long l = buffer2.size;
      // Unlike emitSegments, flush sends the whole buffer, including a partly filled tail, before
      // flushing the sink.
      if(l > 0L)
        this.sink.write(buffer2, l);

      this.sink.flush();
    }
  }

  @Override
  public final ChainWriter writeLong(long j) {
    if(this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeLong(j);
      this.emitSegments();
      return this;
    }
  }

  @Override
  public final ChainWriter writeHeader(Bytes byteString) {
    if(this.closed) {
      throw new IllegalStateException("closed");
    } else {
      if(byteString == null) {
        throw new IllegalArgumentException("byteString == null");
      }
      byteString.writeTo(this.buffer);
      this.emitSegments();
      return this;
    }
  }

  @Override
  public final String toString() {
    return "buffer(" + this.sink + ")";
  }

  @Override
  public final ChainWriter writeString(String paramString) {
    if(this.closed) {
      throw new IllegalStateException("closed");
    } else {
      this.buffer.writeString(paramString);
      this.emitSegments();
      return this;
    }
  }

  // Rethrows a checked exception without declaring it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}

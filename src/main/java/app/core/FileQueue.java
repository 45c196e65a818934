/*
 * Wraps a queue of EventMessage records that is backed by a QueueFile using an EventConverter, and
 * falls back to an in-memory LinkedList queue when something fails. Each accessor takes the lock
 * and delegates to the current IndexedQueue. On any exception it calls reset, which deletes the
 * file, closes the old queue and installs an empty list queue, so queued entries are lost. After
 * such a failure the accessors return neutral results: true for isEmpty, 0 for size, and null for
 * get.
 */
package app.core;

import java.io.Closeable;
import java.io.File;
import java.io.Flushable;
import java.util.LinkedList;

public final class FileQueue implements Flushable {

  /**
   * The lock is the instance itself, so outside code that synchronizes on this object contends
   * with these methods.
   */
  public final FileQueue lock;
  public IndexedQueue queue;
  public final File file;

  public FileQueue(File file) {
    this.file = file;
    this.lock = this;

    try {
      EventConverter converter = new EventConverter();
      QueueFile queueFile = new QueueFile(file, converter);
      this.queue = new QueueImpl(queueFile);
    } catch(Exception e) {
      // If the file cannot be opened, the queue starts out as an empty in-memory queue.
      this.reset();
    }
  }

  public final boolean isEmpty() {
        synchronized(this.lock) {
          try {
            return this.queue.isEmpty();
          } catch(Exception e) {
            this.reset();
            return true;
          }
        }
  }


  public final void reset() {
    this.file.delete();
    IndexedQueue localQueue = this.queue;
    if(localQueue instanceof Closeable) {
      Closeable closeable = (Closeable) localQueue;
      try {
        closeable.close();
      } catch(Exception e) {
      }
    }

    // From here on the queue no longer touches the file, which has just been deleted.
    this.queue = new ListQueue(new LinkedList());
  }

  public final int size() {
        synchronized(this.lock) {
          try {
            return this.queue.size();
          } catch(Exception e) {
            this.reset();
            return 0;
          }
        }
  }

  public final void remove(int n) {
        synchronized(this.lock) {
          try {
            this.queue.removeAt(n);
          } catch(Exception e) {
            this.reset();
          }

        }
  }

  public final EventMessage get(int n) {
    synchronized(this.lock) {
      try {
        return (EventMessage) this.queue.get(n);
      } catch(Exception e) {
        this.reset();
        return null;
      }
    }
  }

  @Override
  public final void flush() {
    synchronized(this.lock) {
      IndexedQueue paramQueue = this.queue;
      // A queue that is not Flushable is left as it is.
      if(paramQueue instanceof Flushable) {
        Flushable flushable = (Flushable) paramQueue;

        try {
            flushable.flush();
        } catch(Exception exception) {
          this.reset();
        }
      }
    }
  }
}

// Stands in for okio's Sink under the name the bundled OkHttp cache code gives it.
package streams;

import okio.Sink;

public interface OutputSink extends Sink {
}

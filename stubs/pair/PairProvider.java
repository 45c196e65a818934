// Stands in for a bundled library's source/sink pair.
package pair;

import sink.PairSink;

public final class PairProvider {
    public final PairSource source;
    public final PairSink sink;

    public PairProvider(PairSource source, PairSink sink) {
        this.source = source;
        this.sink = sink;
    }
}

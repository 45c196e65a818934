// Stands in for the second half of a bundled library's source/sink pair.
package sink;

public interface PairSink {
}

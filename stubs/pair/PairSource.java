// Stands in for the first half of a bundled library's source/sink pair.
package pair;

public interface PairSource {
}

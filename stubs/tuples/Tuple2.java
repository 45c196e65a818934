// Stands in for Kotlin's kotlin.Pair, with the public first/second fields the bundled Java reads.
package tuples;

import java.util.Objects;

public final class Tuple2 {
    public final Object first;
    public final Object second;

    public Tuple2(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Tuple2 && Objects.equals(first, ((Tuple2) other).first)
                && Objects.equals(second, ((Tuple2) other).second);
    }

    @Override
    public int hashCode() {
        return Objects.hash(first, second);
    }
}

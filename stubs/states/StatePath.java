// Stands in for DivKit's DivStatePath: a top-level state id, then (divId, stateId) pairs down the
// nested states.
package states;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class StatePath {
    public final long topLevelStateId;
    /** tuples.Tuple2 of divId and stateId strings. */
    public final List states;

    public StatePath(long topLevelStateId, List states) {
        this.topLevelStateId = topLevelStateId;
        this.states = states;
    }

    public StatePath copy() {
        return new StatePath(topLevelStateId, new ArrayList<>(states));
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof StatePath && topLevelStateId == ((StatePath) other).topLevelStateId
                && states.equals(((StatePath) other).states);
    }

    @Override
    public int hashCode() {
        return Objects.hash(topLevelStateId, states);
    }
}

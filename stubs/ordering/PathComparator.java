// Stands in for an R8-merged Comparator; kind 7 is DivKit's DivStatePath.alphabeticalComparator:
// by top-level id, then pairwise by div id and state id, then shorter first.
package ordering;

import java.util.Comparator;

import states.StatePath;
import tuples.Tuple2;

public final class PathComparator implements Comparator<Object> {
    /**
     * Kind is kept but never read, so every instance orders state paths, whatever kind it was made
     * with.
     */
    public final int kind;

    public PathComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        StatePath left = (StatePath) a;
        StatePath right = (StatePath) b;
        if (left.topLevelStateId != right.topLevelStateId) {
            return Long.compare(left.topLevelStateId, right.topLevelStateId);
        }
        int size = Math.min(left.states.size(), right.states.size());
        for (int i = 0; i < size; i++) {
            Tuple2 l = (Tuple2) left.states.get(i);
            Tuple2 r = (Tuple2) right.states.get(i);
            int byDiv = ((String) l.first).compareTo((String) r.first);
            if (byDiv != 0) {
                return byDiv;
            }
            int byState = ((String) l.second).compareTo((String) r.second);
            if (byState != 0) {
                return byState;
            }
        }
        return Integer.compare(left.states.size(), right.states.size());
    }
}

// Stands in for an unidentified type of the bundled libraries: a set of marked positions.
package lists;

public interface MarkedPositions {
    boolean isMarked(int index);
}

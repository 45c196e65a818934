// Stands in for an item that knows its position in its list.
package lists;

public final class IndexedItem {
    public final int index;

    public IndexedItem(int index) {
        this.index = index;
    }
}

// Stands in for DivKit's DivDataTag: the id of a layout.
package tags;

public final class TagHolder {
    public final String id;

    public TagHolder(String id) {
        this.id = id;
    }
}

// Stands in for DivKit's DivDataTag: the id of the card a DivView shows.
package div;

public final class DivDataTag {
    public final String id;

    public DivDataTag(String id) {
        this.id = id;
    }
}

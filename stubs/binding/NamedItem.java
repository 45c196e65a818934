// Stands in for an unidentified class of the bundled libraries: an item with a name.
package binding;

public final class NamedItem {
    public final String name;

    public NamedItem(String name) {
        this.name = name;
    }
}

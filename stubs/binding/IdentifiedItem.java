// Stands in for an item of the bundled libraries that has a string id.
package binding;

public interface IdentifiedItem {
    String getId();
}

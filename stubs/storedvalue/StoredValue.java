// Stands in for DivKit's StoredValue: a named value kept in the stored-values store.
package storedvalue;

public abstract class StoredValue {
    public final String name;

    protected StoredValue(String name) {
        this.name = name;
    }

    public abstract Object getValue();
}

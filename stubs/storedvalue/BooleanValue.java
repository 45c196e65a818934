// Stands in for DivKit's Boolean stored value: a boolean.
package storedvalue;

public final class BooleanValue extends StoredValue {
    public final boolean value;

    public BooleanValue(String name, boolean value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

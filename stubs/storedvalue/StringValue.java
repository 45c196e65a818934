// Stands in for DivKit's String stored value: a String.
package storedvalue;

public final class StringValue extends StoredValue {
    public final String value;

    public StringValue(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

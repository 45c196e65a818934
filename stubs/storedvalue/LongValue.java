// Stands in for DivKit's Long stored value: a long.
package storedvalue;

public final class LongValue extends StoredValue {
    public final long value;

    public LongValue(String name, long value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

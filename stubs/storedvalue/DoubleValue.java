// Stands in for DivKit's Double stored value: a double.
package storedvalue;

public final class DoubleValue extends StoredValue {
    public final double value;

    public DoubleValue(String name, double value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

// Stands in for DivKit's Color stored value: an ARGB colour.
package storedvalue;

public final class ColorValue extends StoredValue {
    public final int value;

    public ColorValue(String name, int value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

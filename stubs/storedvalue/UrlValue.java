// Stands in for DivKit's Url stored value: a URL.
package storedvalue;

public final class UrlValue extends StoredValue {
    public final String value;

    public UrlValue(String name, String value) {
        super(name);
        this.value = value;
    }

    @Override
    public Object getValue() {
        return value;
    }
}

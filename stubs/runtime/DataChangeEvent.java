// Stands in for DivKit's binding change event: the layout's tag and data.
package runtime;

public final class DataChangeEvent {
    public final Object tag;
    public final Object data;

    public DataChangeEvent(Object tag, Object data) {
        this.tag = tag;
        this.data = data;
    }
}

// Stands in for DivKit's CompositeLogId: a visibility-tracking key; tag names the layout.
package runtime;

public final class CompositeLogId {
    public final String tag;

    public CompositeLogId(String tag) {
        this.tag = tag;
    }
}

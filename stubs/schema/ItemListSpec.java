// Stands in for a DivKit model class; its validators read DEFAULT only so the class is initialised.
package schema;

public final class ItemListSpec {
    public static final ListSpec DEFAULT = new ListSpec();
}

// Stands in for a DivKit model class; its validators read DEFAULT only so the class is initialised.
package schema;

public final class SizeSpec {
    public static final ValueSpec DEFAULT = new ValueSpec();
}

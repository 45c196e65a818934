// Stands in for a class that R8 merged from several libraries' small classes; kind picks the role.
// Kind 12 is Glide's default RequestOptionsFactory of a GlideBuilder, which the builder only holds.
package androidx.appcompat.app;

public final class TaggedCallback {
    public final Object owner;
    public final int kind;

    public TaggedCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}

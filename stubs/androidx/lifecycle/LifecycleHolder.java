// Stands in for a class that R8 merged from several libraries' small classes; kind picks the role.
// Kind 1 is Glide's GlideExperiments.Builder, which GlideBuilder only holds.
package androidx.lifecycle;

public final class LifecycleHolder {
    public final int kind;

    public LifecycleHolder(int kind) {
        this.kind = kind;
    }
}

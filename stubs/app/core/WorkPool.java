// Stands in for a class that R8 merged from several libraries' small classes; kind picks the role.
// WorkConfig makes its small (kind 10) and large (kind 12) pools from it; nothing calls their
// members.
package app.core;

public final class WorkPool {
    public final int kind;

    public WorkPool(int kind) {
        this.kind = kind;
    }
}

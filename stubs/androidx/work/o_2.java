// Stands in for a class that R8 merged from several libraries' small classes; kind picks the role.
// app.core.WorkConfig makes kinds 10 and 12, whose members nothing calls.
package androidx.work;

public final class o_2 {
    public final int kind;

    public o_2(int kind) {
        this.kind = kind;
    }
}

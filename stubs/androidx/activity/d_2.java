// Stands in for a Runnable class that R8 merged from several libraries' small lambdas; kind picks
// the role. Kind 8: Google DataTransport's WorkInitializer.ensureContextsScheduled on its executor.
package androidx.activity;

public final class d_2 implements Runnable {
    public final Object target;
    public final int kind;

    public d_2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 8) ((work.Scheduler) target).ensureContextsScheduled();
    }
}

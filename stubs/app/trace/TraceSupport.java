// Stands in for androidx.tracing.Trace's class state, which the shrinker kept only as a static read
// that makes sure the class is initialised before a trace section opens.
package app.trace;

public final class TraceSupport {
    public static int mode;

    private TraceSupport() {
    }
}

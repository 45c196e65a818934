// Stands in for kotlinx.coroutines' unboxState: the value a completed job's state holds.
package jobs;

public final class JobStates {
    private JobStates() {
    }

    /** A completed state holds its value as is here (this stand-in boxes nothing). */
    public static Object unwrap(Object state) {
        return state;
    }
}

// Stands in for kotlinx.coroutines' CompletedExceptionally: a finished job's failure.
package jobs;

public class FailedState {
    public final Throwable cause;

    public FailedState(Throwable cause) {
        this.cause = cause;
    }
}

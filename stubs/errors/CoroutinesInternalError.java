// Stands in for kotlinx.coroutines' CoroutinesInternalError: a failure inside the coroutines
// machinery itself.
package errors;

public final class CoroutinesInternalError extends Error {
    public CoroutinesInternalError(String message, Throwable cause) {
        super(message, cause);
    }
}

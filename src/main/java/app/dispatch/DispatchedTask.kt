@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.dispatch

import continuation.DispatchedContinuation
import errors.CoroutinesInternalError
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import scheduling.Task
import scheduling.defaultTaskContext
import util.Preconditions

/**
 * Task that resumes its [delegate] continuation when a dispatcher runs it.
 */
internal abstract class DispatchedTask<in T>(
    @JvmField
    public var resumeMode: Int
) : Task(0L, defaultTaskContext) {

    /**
     * The continuation that is resumed when this task runs.
     */
    internal abstract val delegate: Continuation<T>

    /**
     * Returns the state the delegate is resumed with.
     */
    internal abstract fun takeState(): Any?

    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    internal abstract fun cancelResult(state: Any?, cause: CancellationException)

    /**
     * Converts the state taken by [takeState] into the value the delegate is resumed with.
     */
    @Suppress("UNCHECKED_CAST")
    internal open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    /**
     * Returns the exception held by the state taken by [takeState], if any.
     */
    internal open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        // Nothing to report when both the body and the finally step succeeded.
        if (exception == null && finallyException == null) return
        if (exception != null && finallyException != null) {
            exception.addSuppressed(finallyException)
        }
        // The body's exception takes precedence; the finally exception is the cause only when the
        // body succeeded.
        val cause = exception ?: finallyException
        val reason = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        handleCoroutineException(delegate.context, CoroutinesInternalError(reason, cause!!))
    }

    final override fun run() {
        var taskContext2 = this.taskContext
        var fatalException: Throwable? = null
        try {
            val dispatchedContinuation = delegate as DispatchedContinuation<T>
            val continuation = dispatchedContinuation.continuation

            withContinuationContext(continuation, dispatchedContinuation.countOrElement) {

                val completedContinuation = continuation

                val context = completedContinuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // The job is checked only in cancellable mode and only for a non-exceptional
                // state, so exceptional states and other modes always resume as taken.
                val job = if (exception == null && Preconditions.isCancellableMode(resumeMode)) {
                    context[Job]
                } else null
                // An inactive job turns even a successful state into a cancellation: cancelResult
                // sees the state first, then the continuation resumes with the cause.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    cancelResult(state, cause)
                    completedContinuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        completedContinuation.resumeWithException(exception)
                    } else {
                        completedContinuation.resume(getSuccessfulResult(state))
                    }
                }
                Unit
            }
        } catch (e: Throwable) {
            // Any failure, including one thrown while resuming, is kept here and reported from the
            // finally block rather than rethrown.
            fatalException = e
        } finally {
            // a missing task context is reported together with the task's own failure
            val result = runCatching { taskContext2.javaClass }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }
}

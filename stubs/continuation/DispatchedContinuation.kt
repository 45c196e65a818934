// Stands in for kotlinx.coroutines' DispatchedContinuation: the continuation a dispatcher resumes,
// with the thread-context count that goes with it.
package continuation

import kotlin.coroutines.Continuation

class DispatchedContinuation<T>(
    @JvmField val continuation: Continuation<T>,
    @JvmField val countOrElement: Any? = null
) : Continuation<T> by continuation

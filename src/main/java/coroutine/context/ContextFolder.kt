/*
 * Supplies the two fold operations the contexts use: one joins element strings with commas, the
 * other adds an element to an accumulated context, replacing any element with the same key and
 * keeping the continuation interceptor outermost.
 */
package coroutine.context

import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class ContextFolder(val kind: Int) : (Any, Any) -> Any {
    override fun invoke(acc: Any, element: Any): Any {
        return when (kind) {
            // Folding A then B from an empty string gives A, B.
            0 -> { acc as String; element as CoroutineContext.Element; if (acc.isEmpty()) element.toString() else "$acc, $element" }
            else -> {
                acc as CoroutineContext; element as CoroutineContext.Element
                val removed = acc.minusKey(element.key)
                if (removed === EmptyCoroutineContext) element
                else {
                    // Keeps the interceptor as the outermost element
                    val interceptor = removed[ContinuationInterceptor]
                    if (interceptor == null) CombinedContext(element, removed)
                    else {
                        val left = removed.minusKey(ContinuationInterceptor)
                        if (left === EmptyCoroutineContext) CombinedContext(interceptor, element)
                        else CombinedContext(interceptor, CombinedContext(element, left))
                    }
                }
            }
        }
    }
    companion object {
        val toStringFolder = ContextFolder(0)
        val combineFolder = ContextFolder(1)
    }
}

// Stands in for two kotlinx.coroutines internals that DispatchedTask names in its own package:
// the exceptional result state and the thread-context switch around a resumption.
package app.dispatch

import kotlin.coroutines.Continuation

/** The state of a coroutine that completed with [cause]. */
open class CompletedExceptionally(@JvmField val cause: Throwable)

/** Runs [block] in the continuation's context; this stand-in keeps no thread-local context
 *  elements, so there is nothing to install or restore around it. */
inline fun <T> withContinuationContext(continuation: Continuation<*>, countOrElement: Any?, block: () -> T): T = block()

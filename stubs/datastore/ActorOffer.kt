// Stands in for AndroidX DataStore's SimpleActor.offer. The actor is app.binding.MultiBinder kind 4:
// its scope in primary, the message consumer in secondary, the message channel in tertiary and the
// count of messages not yet consumed in extra. The first message of a run starts a coroutine in
// the actor's scope that consumes messages one after another, in order, until none is left.
package datastore

import app.binding.MultiBinder
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ClosedSendChannelException
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST")
fun MultiBinder.offer(message: Any?) {
    val channel = tertiary as Channel<Any?>
    val remaining = extra as AtomicInteger
    val result = channel.trySend(message)
    if (result.isClosed) {
        throw result.exceptionOrNull() ?: ClosedSendChannelException("Channel was closed normally")
    }
    check(result.isSuccess)
    if (remaining.getAndIncrement() == 0) {
        val scope = primary as CoroutineScope
        val consume = secondary as suspend (Any?) -> Unit
        scope.launch {
            check(remaining.get() > 0)
            do {
                scope.ensureActive()
                consume(channel.receive())
            } while (remaining.decrementAndGet() != 0)
        }
    }
}

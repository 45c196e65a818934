// Stands in for AndroidX DataStore's SimpleActor completion handler, an R8-merged lambda class
// (kind 0): when the actor's scope ends, run onComplete, close the actor's queue and hand every
// message still queued to onUndeliveredElement. The actor is app.binding.MultiBinder kind 4,
// whose message channel is its tertiary field.
package datastore

import app.binding.MultiBinder
import kotlinx.coroutines.channels.Channel

class CompletionLambda(
    private val kind: Int,
    private val onComplete: (Throwable?) -> Any?,
    private val actor: Any?,
    private val onUndelivered: (StoreMessage, Throwable?) -> Unit,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onComplete.invoke(cause)
        @Suppress("UNCHECKED_CAST")
        val messages = (actor as MultiBinder).tertiary as Channel<StoreMessage>
        messages.close(cause)
        while (true) {
            val message = messages.tryReceive().getOrNull() ?: break
            onUndelivered(message, cause)
        }
    }
}

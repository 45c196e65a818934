// Stands in for AndroidX DataStore's SimpleActor completion handler, an R8-merged lambda class
// (kind 0): when the actor's scope ends, run onComplete, close the queue and hand every message
// still queued to onUndeliveredElement.
package datastore

class CompletionLambda(
    private val kind: Int,
    private val onComplete: (Throwable?) -> Any?,
    private val actor: Any?,
    private val onUndelivered: (StoreMessage, Throwable?) -> Unit,
) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        onComplete.invoke(cause)
        @Suppress("UNCHECKED_CAST")
        val messages = if (actor is app.binding.MultiBinder) actor.tertiary as kotlinx.coroutines.channels.Channel<StoreMessage> else (actor as StoreActor).messages
        messages.close(cause)
        while (true) {
            val message = messages.tryReceive().getOrNull() ?: break
            onUndelivered(message, cause)
        }
    }
}

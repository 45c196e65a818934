// Stands in for AndroidX DataStore's internal State and Message classes (SingleProcessDataStore):
// what the store holds, and the requests its actor handles.
package datastore

import kotlinx.coroutines.CompletableDeferred

/** The store's state: not read yet, data, a failed read, or closed for good. */
sealed class StoreState

object UninitializedState : StoreState()

class DataState(@JvmField val value: Any?) : StoreState()

class ReadErrorState(@JvmField val error: Throwable) : StoreState()

class FinalState(@JvmField val cause: Throwable) : StoreState()

/** A request to the store's actor. */
sealed class StoreMessage {
    abstract val lastState: StoreState?
}

/** Read (or retry the read) unless the state moved on from [lastState]. */
class ReadMessage(override val lastState: StoreState?) : StoreMessage()

/** Apply [transform] to the current value, write it, and complete [ack] with the new value. */
class UpdateMessage(
    @JvmField val transform: suspend (Any?) -> Any?,
    @JvmField val ack: CompletableDeferred<Any?>,
    override val lastState: StoreState?,
) : StoreMessage()

// Stands in for AndroidX DataStore's internal State and Message classes (SingleProcessDataStore):
// what the store holds, and the requests its actor handles.
package datastore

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

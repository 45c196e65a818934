package datastore

class ReadStateSuspendLambda(private val store: FileBackedStore) : suspend (StoreMessage) -> Unit {

    override suspend fun invoke(message: StoreMessage) {
        // Only read requests cause work; other messages are ignored.
        if (message is ReadMessage) {
            val state = store.state.value as StoreState
            when {
                // data is already loaded
                state is DataState -> Unit
                // retry only if the failed state is still the one the message was sent for
                state is ReadErrorState -> if (state === message.lastState) store.readAndInit()
                state == UninitializedState -> store.readAndInit()
                // A store in its final state can never be read again.
                state is FinalState -> throw IllegalStateException("Can't read in final state.")
            }
        }
    }
}

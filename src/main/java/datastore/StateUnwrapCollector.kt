/*
 * Unwraps each store state from upstream. A data state sends its value downstream, while
 * read-error and final states rethrow their stored exception. An uninitialized or unknown state
 * throws instead, which ends collection.
 */
package datastore

import kotlinx.coroutines.flow.FlowCollector

class StateUnwrapCollector(val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (val state = value as StoreState) {
            is ReadErrorState -> throw state.error
            is FinalState -> throw state.cause
            is DataState -> downstream.emit(state.value)
            is UninitializedState -> throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
            else -> throw NoWhenBranchMatchedException()
        }
    }
}

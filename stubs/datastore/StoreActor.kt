// Stands in for AndroidX DataStore's SimpleActor as CompletionLambda sees it: the queue of
// messages still to handle.
package datastore

import kotlinx.coroutines.channels.Channel

interface StoreActor {
    val messages: Channel<StoreMessage>
}

package datastore

import kotlin.jvm.internal.Lambda

// Does nothing with the message or the error.
object MessageIgnoringLambda : Lambda<Unit>(2), Function2<StoreMessage, Throwable?, Unit> {
    /**
     * Both arguments are ignored.
     */
    override fun invoke(msg: StoreMessage, cause: Throwable?) = Unit
}

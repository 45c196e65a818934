// Stands in for AndroidX DataStore's SingleProcessDataStore: one value kept in one file. Reads go
// through the store's actor (app.binding.MultiBinder kind 4, whose consumer is
// ReadStateSuspendLambda); reads and updates of the file hold one lock, so they never overlap. An
// update writes a temporary file and renames it over the old one, then every reader of data sees
// the new value.
package datastore

import app.binding.MultiBinder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class FileBackedStore(
    private val file: File,
    private val serializer: StoreSerializer,
    scope: CoroutineScope,
) {
    val state = MutableStateFlow<StoreState>(UninitializedState)
    private val lock = Mutex()
    private val actor: MultiBinder

    init {
        synchronized(activeFilesLock) {
            check(activeFiles.add(file.absolutePath)) {
                "There are multiple DataStores active for the same file: $file. You should either maintain your DataStore as a singleton or confirm that there is no two DataStore's active on the same file (by confirming that the scope is cancelled)."
            }
        }
        actor = MultiBinder(scope, ActionLambda(this, 0), ReadStateSuspendLambda(this))
    }

    fun getFile(): File = file

    /** The current value, then each new one; a failed read or a closed store throws its cause. */
    val data: Flow<Any?> = flow {
        val current = state.value
        if (current !is DataState && current !is FinalState) actor.offer(ReadMessage(current))
        val unwrap = StateUnwrapCollector(this as FlowCollector<Any?>)
        state.dropWhile { current !is DataState && current !is FinalState && it === current }
            .collect { unwrap.emit(it) }
    }

    /** Applies [transform] to the stored value and writes the result; returns the new value. */
    suspend fun updateData(transform: suspend (Any?) -> Any?): Any? = lock.withLock {
        var current = state.value
        if (current !is DataState && current !is FinalState) {
            read()
            current = state.value
        }
        when (current) {
            is DataState -> {
                val next = transform(current.value)
                if (next != current.value) {
                    writeData(next)
                    state.value = DataState(next)
                }
                next
            }
            is ReadErrorState -> throw current.error
            is FinalState -> throw current.cause
            UninitializedState -> error("This is a bug in DataStore.")
        }
    }

    /** Reads the file (a missing file gives the serializer's default); a failure is kept as ReadErrorState. */
    suspend fun readAndInit() = lock.withLock { read() }

    private fun read() {
        state.value = try {
            DataState(readData())
        } catch (e: IOException) {
            ReadErrorState(e)
        } catch (e: RuntimeException) {
            ReadErrorState(e)
        }
    }

    private fun readData(): Any? = try {
        FileInputStream(file).use { serializer.readFrom(it) }
    } catch (e: FileNotFoundException) {
        if (file.exists()) throw e
        serializer.defaultValue
    }

    private fun writeData(value: Any?) {
        file.parentFile?.mkdirs()
        val scratch = File(file.absolutePath + ".tmp")
        FileOutputStream(scratch).use {
            serializer.writeTo(value, it)
            it.fd.sync()
        }
        if (!scratch.renameTo(file)) {
            throw IOException("Unable to rename $scratch. This likely means that there are multiple instances of DataStore for this file.")
        }
    }

    companion object {
        @JvmField
        val activeFiles = HashSet<String>()

        @JvmField
        val activeFilesLock = Any()
    }
}

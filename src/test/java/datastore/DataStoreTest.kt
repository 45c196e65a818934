/*
 * Tests a file-backed store that keeps one value per file. The first read falls back to the
 * serializer's default when the file is absent. An update runs a transform, writes the result
 * through the serializer and makes it visible to later reads. A serializer failure fails both
 * reads and updates without touching the file, and cancelling the store's scope moves it to a
 * final state and removes the file's path from a shared set of active files. Each store runs on
 * Dispatchers.IO under a Job the test owns, so cancelling that Job ends the store.
 */
package datastore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

/** The single-process store: read, update and write back, a failed read, and shutdown. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DataStoreTest {
    @get:Rule
    val folder = TemporaryFolder()

    /**
     * The stored bytes are the value's string form, and the content corrupt makes reads throw
     * IOException.
     */
    private object Text : StoreSerializer {
        override val defaultValue = "empty"
        override fun readFrom(input: InputStream): Any? =
            input.readBytes().decodeToString().also { if (it == "corrupt") throw IOException("corrupt file") }
        override fun writeTo(value: Any?, output: OutputStream) = output.write(value.toString().encodeToByteArray())
    }

    /**
     * The caller's job is added to Dispatchers.IO, so cancelling that job ends this store.
     */
    private fun store(file: File, job: Job) = FileBackedStore(file, Text, CoroutineScope(Dispatchers.IO + job))

    @Test
    fun updateIsWrittenToTheFileAndSeenByReaders() = runBlocking {
        val file = File(folder.root, "prefs.txt")
        val job = Job()
        val store = store(file, job)
        // The file doesn't exist yet, so the first read yields the serializer's default.
        assertEquals("empty", store.data.first())
        // The update sees empty, writes empty+1 and returns that new value.
        assertEquals("empty+1", store.updateData { "$it+1" })
        assertEquals("empty+1", store.data.first())
        assertEquals("empty+1", file.readText())
        // Ending the first store removes its path from the active set before a second store opens
        // the same file.
        job.cancelAndJoin()
        // A new store on the same file reads what the first one wrote.
        assertEquals("empty+1", store(file, Job()).data.first())
    }

    @Test
    fun unreadableFileFailsReadsAndUpdates() = runBlocking {
        val file = folder.newFile("bad.txt").apply { writeText("corrupt") }
        val store = store(file, Job())
        try {
            store.data.first()
            fail("read of a corrupt file")
        } catch (e: IOException) {
            assertEquals("corrupt file", e.message)
        }
        try {
            // The update fails with the same read error, and the file keeps its old contents.
            store.updateData { "x" }
            fail("update of a corrupt file")
        } catch (e: IOException) {
            assertEquals("corrupt", file.readText())
        }
    }

    @Test
    fun endedScopeMovesToFinalStateAndFreesTheFile() = runBlocking {
        val file = File(folder.root, "final.txt")
        val job = Job()
        val store = store(file, job)
        // Creating a store registers its absolute path as active.
        assertTrue(file.absolutePath in FileBackedStore.activeFiles)
        job.cancelAndJoin()
        assertTrue(store.state.value is FinalState)
        assertFalse(file.absolutePath in FileBackedStore.activeFiles)
        try {
            store.data.first()
            fail("read after shutdown")
        } catch (e: Exception) {
            // After shutdown a read fails with a cancellation instead of yielding a value.
            assertTrue(e is java.util.concurrent.CancellationException)
        }
        try {
            // A read message sent straight to the handler in the final state is refused with
            // IllegalStateException.
            ReadStateSuspendLambda(store).invoke(ReadMessage(store.state.value))
            fail("read in final state")
        } catch (e: IllegalStateException) {
            assertEquals("Can't read in final state.", e.message)
        }
    }

    @Test
    fun uninitializedStateIsNeverHandedOut() = runBlocking {
        try {
            // The collector that unwraps states refuses the uninitialized marker instead of
            // emitting it downstream.
            StateUnwrapCollector(object : kotlinx.coroutines.flow.FlowCollector<Any?> { override suspend fun emit(value: Any?) {} }).emit(UninitializedState)
            fail("uninitialized state passed through")
        } catch (e: IllegalStateException) {
            assertTrue(e.message!!.startsWith("This is a bug in DataStore"))
        }
    }
}

/*
 * MultiBinder is built through several constructors here, and each test uses one role: a
 * dependency graph ordered by visit, a queue running SvgTasks one at a time, a DAO over a
 * WorkProgress table, an actor feeding messages to a FileBackedStore, and a binder that applies an
 * image placeholder. orderOf calls visit from each given node with one shared result list and a
 * fresh set per start node. The queue test polls the main looper until four log entries appear,
 * and offMainThread runs DAO calls on a new thread and fails the test if they threw. The plain
 * Application in Config keeps the app's own application class out of these tests.
 */
package app.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.util.Base64;

import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;

import androidx.collection.SimpleArrayMap;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CancellationException;

import datastore.ActionLambda;
import datastore.ActorOfferKt;
import datastore.DataState;
import datastore.FileBackedStore;
import datastore.FinalState;
import datastore.ReadMessage;
import datastore.ReadStateSuspendLambda;
import datastore.StoreSerializer;
import datastore.UninitializedState;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.core.BindingContext;

import db.Database;

import div.PlaceholderLoader;

import errors.ErrorCollector;

import expression.Expression;
import expression.ExpressionResolver;
import expression.ValueExpression;

import model.BlendMode;
import model.DivImage;

import org.robolectric.RuntimeEnvironment;

import po.abia.libs.master.skins.R;

import records.StoredRecord;

import svg.SvgTask;

import widgets.ImageWidget;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class MultiBinderTest {

    /**
     * The result list is shared across calls while each visit gets a new set; nodes already in the
     * result are not added twice, as the expected order c, b, a for three starts shows.
     */
    private static List<Object> orderOf(MultiBinder graph, Object... nodes) {
        ArrayList<Object> result = new ArrayList<>();
        for (Object node : nodes) {
            graph.visit(node, result, new HashSet());
        }
        return result;
    }

    @Test
    public void graphPutsEachNodeAfterItsDependencies() {
        MultiBinder graph = new MultiBinder(3);
        // secondary holds the edges: each node maps to the list of nodes it depends on.
        SimpleArrayMap edges = (SimpleArrayMap) graph.secondary;
        edges.put("a", new ArrayList<>(Arrays.asList("b", "c")));
        edges.put("b", new ArrayList<>(Collections.singletonList("c")));
        // Visiting a puts c, then b (which needs c), then a; the later visits from b and c add
        // nothing.
        assertEquals(Arrays.asList("c", "b", "a"), orderOf(graph, "a", "b", "c"));
    }

    @Test
    public void cyclicGraphIsRejected() {
        MultiBinder graph = new MultiBinder(3);
        SimpleArrayMap edges = (SimpleArrayMap) graph.secondary;
        edges.put("a", new ArrayList<>(Collections.singletonList("b")));
        edges.put("b", new ArrayList<>(Collections.singletonList("a")));
        // a needs b and b needs a, so the walk from a comes back to a node it is still visiting.
        RuntimeException e = assertThrows(RuntimeException.class, () -> orderOf(graph, "a"));
        assertEquals("This graph contains cyclic dependencies", e.getMessage());
    }

    /** Logs when it runs and when it has finished. */
    static final class LoggingTask extends SvgTask {
        final String name;
        /**
         * Shared with the test, which reads it from the main thread while tasks write from their
         * own thread.
         */
        final List<String> log;

        LoggingTask(String name, List<String> log) {
            this.name = name;
            this.log = log;
        }

        /**
         * Runs off the main thread and only records that the task ran.
         */
        @Override
        protected Object doInBackground(Object... params) {
            log.add(name);
            return null;
        }

        @Override
        protected void onPostExecute(Object result) {
            // Runs on the main thread, logging before SvgTask's own onPostExecute.
            log.add(name + " done");
            super.onPostExecute(result);
        }
    }

    @Test
    public void queueRunsItsTasksOneAfterAnother() throws InterruptedException {
        MultiBinder queue = new MultiBinder(10);
        List<String> log = Collections.synchronizedList(new ArrayList<>());
        LoggingTask first = new LoggingTask("first", log);
        queue.enqueueTask(first);
        queue.enqueueTask(new LoggingTask("second", log));
        // The first enqueued task becomes the running one at once; the second waits behind it.
        assertSame(first, queue.extra);
        // Up to 500 rounds of 10 ms, about five seconds: the sleep lets background work run and
        // the idle delivers each onPostExecute.
        for (int i = 0; i < 500 && log.size() < 4; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // second starts only after first done, so the tasks never overlap.
        assertEquals(Arrays.asList("first", "first done", "second", "second done"), log);
        // The finished queue is empty and idle again.
        assertNull(queue.extra);
    }

    private static void offMainThread(Runnable work) throws InterruptedException {
        // The one-element array carries a failure out of the lambda to the calling thread.
        Throwable[] failure = new Throwable[1];
        Thread thread = new Thread(() -> {
            try {
                work.run();
            } catch (Throwable t) {
                failure[0] = t;
            }
        });
        thread.start();
        // join waits for the work, so the assertions after offMainThread see its writes.
        thread.join();
        assertNull(failure[0]);
    }

    @Test
    public void daoWritesAndDeletesProgressOffTheMainThreadOnly() throws InterruptedException {
        // A null path gives an in-memory database.
        SQLiteDatabase sqlite = SQLiteDatabase.create(null);
        // The table is created by hand with the columns the DAO writes.
        sqlite.execSQL("CREATE TABLE WorkProgress (work_spec_id TEXT PRIMARY KEY, progress BLOB)");
        MultiBinder dao = new MultiBinder(new Database(sqlite));
        // On the main thread the DAO refuses to run and throws.
        assertThrows(IllegalStateException.class, dao::deleteAll);
        offMainThread(() -> {
            // A null progress is stored too; deleting a leaves only b, hence one row.
            dao.insert(new StoredRecord("a", new byte[] {1}));
            dao.insert(new StoredRecord("b", null));
            dao.deleteByKey("a");
        });
        assertEquals(1, DatabaseUtils.queryNumEntries(sqlite, "WorkProgress"));
        // deleteAll works once off the main thread, emptying the table.
        offMainThread(dao::deleteAll);
        assertEquals(0, DatabaseUtils.queryNumEntries(sqlite, "WorkProgress"));
    }

    /** The stored value is the file's text. */
    static final class TextSerializer implements StoreSerializer {
        @Override
        public Object getDefaultValue() {
            // An empty string is the value when nothing is stored.
            return "";
        }

        @Override
        public Object readFrom(InputStream input) {
            try {
                // Reads the whole stream and decodes it as UTF-8.
                return new String(input.readAllBytes(), StandardCharsets.UTF_8);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void writeTo(Object value, OutputStream output) {
        }
    }

    @Test
    public void actorProcessesOfferedMessagesUntilItsScopeEnds() throws IOException {
        File file = File.createTempFile("actor", ".txt");
        Files.write(file.toPath(), "stored".getBytes(StandardCharsets.UTF_8));
        // A job with no parent lets the test end the scope itself.
        CompletableJob job = JobKt.Job(null);
        // The Unconfined dispatcher runs work in the calling thread until it suspends, so the read
        // has finished when offer returns.
        CoroutineScope scope = CoroutineScopeKt.CoroutineScope(job.plus(Dispatchers.getUnconfined()));
        FileBackedStore store = new FileBackedStore(file, new TextSerializer(), scope);
        MultiBinder actor = new MultiBinder(scope, new ActionLambda(store, 0), new ReadStateSuspendLambda(store));

        // Reading from the uninitialized state loads the file, so the store's state becomes a
        // DataState holding its text.
        ActorOfferKt.offer(actor, new ReadMessage(UninitializedState.INSTANCE));
        assertEquals("stored", ((DataState) store.getState().getValue()).value);

        // Cancelling the scope's job moves the store to its final state, and later offers throw
        // CancellationException.
        job.cancel((CancellationException) null);
        assertTrue(store.getState().getValue() instanceof FinalState);
        assertThrows(CancellationException.class, () -> ActorOfferKt.offer(actor, new ReadMessage(null)));
        file.delete();
    }

    private static Expression constant(Object value) {
        return new ValueExpression(value);
    }

    @Test
    public void base64PreviewIsShownAsTheUnfilteredBitmapWhileTheImageLoads() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A 3 × 2 PNG, so the decoded preview can be told apart by its width of 3.
        Bitmap.createBitmap(3, 2, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        DivImage image = new DivImage();
        // The preview is the PNG encoded as Base64 text.
        image.preview = constant(Base64.encodeToString(png.toByteArray(), Base64.DEFAULT));
        image.placeholderColor = constant(0xFF808080);
        image.filters = Collections.emptyList();
        image.tintMode = constant(BlendMode.SOURCE_IN);
        ImageWidget view = new ImageWidget(RuntimeEnvironment.getApplication());
        // Only the placeholder loader is given; the other collaborators are null.
        MultiBinder binder = new MultiBinder(null, null, new PlaceholderLoader(), null);
        binder.applyPlaceholder(view, new BindingContext(null, new ExpressionResolver() { }), image, false, new ErrorCollector());
        // The preview was decoded and set as the unfiltered bitmap, width 3.
        assertEquals(3, view.currentBitmapWithoutFilters.getWidth());
        // The image is still marked as not loaded, since only the preview is shown.
        assertEquals(Boolean.FALSE, view.getTag(R.id.image_loaded_flag));
        assertFalse(view.isImageLoaded());
    }
}

/*
 * Runs two kinds of merged task synchronously on the test thread, so the asserted order and counts
 * are deterministic. A kind 1 DivTask drains the batches its holder queues. A LimitedDispatcher
 * with a limit of one runs every dispatched block through worker blocks it hands to an underlying
 * dispatcher.
 */
package app.div;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import app.dispatch.LimitedDispatcher;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

import org.junit.Test;

import transport.runtime.Holder;

/** The merged task: draining an executor's batches (kind 1) and a limited dispatcher's worker (kind 3). */
public class DivTaskTest {

    @Test
    public void drainsQueuedBatchesUnderARenamedThread() {
        Holder holder = new Holder();
        List<String> ran = new ArrayList<>();
        String original = Thread.currentThread().getName();
        DivTask task = new DivTask(1, "worker", holder);
        // The task is set as the holder's current one, and the run is expected to clear it to null
        // once no batch is left.
        holder.current = task;
        // The third runnable replaces holder.queued during the run, which is how the test shows
        // that a batch added while draining is picked up after the first.
        holder.queued = new ArrayList<>(Arrays.asList(
                () -> ran.add(Thread.currentThread().getName()),
                () -> { throw new IllegalStateException("skipped"); },
                () -> holder.queued = new ArrayList<>(Arrays.asList(() -> ran.add("second batch")))));
        task.run();
        // A failing task does not stop the batch; a batch queued meanwhile runs too.
        assertEquals(Arrays.asList(original + "-worker", "second batch"), ran);
        assertNull(holder.current);
        // The thread name is put back after the run, since the task ran on the test's own thread.
        assertEquals(original, Thread.currentThread().getName());
    }

    @Test
    public void limitedDispatcherRunsEveryTaskOnOneWorker() {
        List<Runnable> workers = new ArrayList<>();
        // The underlying dispatcher only records each worker block instead of running it, so the
        // test decides when each worker runs.
        CoroutineDispatcher underlying = new CoroutineDispatcher() {
            @Override
            public void dispatch(CoroutineContext context, Runnable block) {
                workers.add(block);
            }
        };
        LimitedDispatcher limited = new LimitedDispatcher(underlying, 1);
        List<Integer> ran = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            int n = i;
            limited.dispatch(EmptyCoroutineContext.INSTANCE, () -> ran.add(n));
        }
        // One worker was started; after 16 tasks it hands itself back to the underlying dispatcher.
        assertEquals(1, workers.size());
        workers.remove(0).run();
        // The 20 tasks split as 16 in the first worker run and the remaining 4 in the second.
        assertEquals(16, ran.size());
        assertEquals(1, workers.size());
        workers.remove(0).run();
        assertEquals(20, ran.size());
        // With the queue empty the worker exits, so the running-worker count returns to 0.
        assertEquals(0, limited.runningWorkers);
    }
}

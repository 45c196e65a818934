// Stands in for kotlinx.coroutines' LimitedDispatcher (newer than the served 1.5.2): runs blocks
// on the given dispatcher with at most `parallelism` workers; a worker is a DivTask of kind 3 that
// takes tasks through obtainTaskOrDeallocateWorker() until the queue is empty.
package app.dispatch;

import app.div.DivTask;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public final class LimitedDispatcher extends CoroutineDispatcher {
    private static final AtomicIntegerFieldUpdater<LimitedDispatcher> runningWorkersUpdater =
            AtomicIntegerFieldUpdater.newUpdater(LimitedDispatcher.class, "runningWorkers");
    public final CoroutineDispatcher dispatcher;
    public final int parallelism;
    public volatile int runningWorkers;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public LimitedDispatcher(CoroutineDispatcher dispatcher, int parallelism) {
        this.dispatcher = dispatcher;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (!tryAllocateWorker()) return;
        Runnable first = obtainTaskOrDeallocateWorker();
        if (first != null) dispatcher.dispatch(this, new DivTask(this, first));
    }

    /** The next queued task; with none, the worker gives its slot back and null is returned. */
    public Runnable obtainTaskOrDeallocateWorker() {
        while (true) {
            Runnable next = queue.poll();
            if (next != null) return next;
            runningWorkersUpdater.decrementAndGet(this);
            // A task queued while the slot was given back is taken again if a slot is free.
            if (queue.isEmpty() || !tryAllocateWorker()) return null;
        }
    }

    private boolean tryAllocateWorker() {
        while (true) {
            int running = runningWorkers;
            if (running >= parallelism) return false;
            if (runningWorkersUpdater.compareAndSet(this, running, running + 1)) return true;
        }
    }
}

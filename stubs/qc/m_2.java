// Stands in for kotlinx.coroutines' LimitedDispatcher (newer than the served 1.5.2): runs blocks
// on the dispatcher d with at most `parallelism` workers; a worker is a DivTask of kind 3 that
// takes tasks through r() until the queue is empty.
package qc;

import app.alsara.DivTask;
import app.dispatch.s_2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.coroutines.CoroutineContext;

public final class m_2 extends s_2 {
    public static final AtomicIntegerFieldUpdater<m_2> i = AtomicIntegerFieldUpdater.newUpdater(m_2.class, "runningWorkers");
    public final s_2 d;
    public final int parallelism;
    public volatile int runningWorkers;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public m_2(s_2 d, int parallelism) {
        this.d = d;
        this.parallelism = parallelism;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (!tryAllocateWorker()) return;
        Runnable first = r();
        if (first != null) d.e(this, new DivTask(this, first));
    }

    /** The next queued task; with none, the worker gives its slot back and null is returned. */
    public Runnable r() {
        while (true) {
            Runnable next = queue.poll();
            if (next != null) return next;
            i.decrementAndGet(this);
            // A task queued while the slot was given back is taken again if a slot is free.
            if (queue.isEmpty() || !tryAllocateWorker()) return null;
        }
    }

    private boolean tryAllocateWorker() {
        while (true) {
            int running = runningWorkers;
            if (running >= parallelism) return false;
            if (i.compareAndSet(this, running, running + 1)) return true;
        }
    }
}

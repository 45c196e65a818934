package app.div;

import java.util.List;

import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineExceptionHandlerKt;

import kotlinx.coroutines.CoroutineDispatcher;

import app.dispatch.LimitedDispatcher;

import transport.runtime.Holder;

import kotlin.coroutines.EmptyCoroutineContext;

/**
 * The behavior depends on kind. 0 clears a PendingActions list, 1 drains a Holder under a renamed
 * thread, 2 resumes the payload continuation undispatched on owner, and any other kind runs a chain
 * of LimitedDispatcher tasks.
 */
public final class DivTask implements Runnable {

    public final int kind;
    public final Object owner;
    public Object payload;

    public DivTask(int kind, Object payload, Object owner) {
        this.kind = kind;
        this.payload = payload;
        this.owner = owner;
    }

    /**
     * Runs the holder's queued task lists for as long as this task is its current one.
     */
    private void drain() {
        final Holder holder = (Holder) owner;
        List /* <Runnable> */ pending;
        synchronized (holder.lock) {
            // Only the holder's current task drains. Taking queued and nulling it under the lock
            // means each batch runs once.
            if (holder.current != this || (pending = (List) holder.queued) == null) {
                return;
            }
            holder.queued = null;
        }
        for (; ; ) {
            try {
                dispatch(pending);
            } catch (Throwable e) {
                // On failure, current is cleared before rethrowing, so this task doesn't stay
                // current.
                synchronized (holder.lock) {
                    holder.current = null;
                }
                throw e;
            }
            synchronized (holder.lock) {
                pending = (List) holder.queued;
                // current is cleared in the same locked step that finds the queue empty. This
                // leaves no moment where queued work is waiting while this task still looks
                // current.
                if (pending == null) {
                    holder.current = null;
                    return;
                }
                holder.queued = null;
            }
        }
    }

    /**
     * Only RuntimeException is swallowed, so one failing task doesn't stop the rest. Errors still
     * reach drain.
     */
    void dispatch(List /* <Runnable> */ tasks) {
        for (Runnable task : (Iterable<Runnable>) tasks) {
            try {
                task.run();
            } catch (RuntimeException ignore) {
            }
        }
    }

    private void runWithThreadName() {
        // For kind 1, payload must be a String. The suffix is "-" plus payload, and the name is
        // restored even if drain throws.
        final String originalName = Thread.currentThread().getName();
        Thread.currentThread().setName(originalName + "-" + (String) payload);
        try {
            drain();
        } finally {
            Thread.currentThread().setName(originalName);
        }
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((PendingActions) owner).pendingActions.clear();
                break;
            case 1:
                runWithThreadName();
                break;
            case 2:
                ((CancellableContinuation) payload).resumeUndispatched((CoroutineDispatcher) owner, kotlin.Unit.INSTANCE);
                break;
            default:
                LimitedDispatcher task = (LimitedDispatcher) owner;
                Runnable current = (Runnable) payload;
                for (int i = 0; ; ) {
                    try {
                        current.run();
                    } catch (Throwable cause) {
                        // A failure is reported, and the loop moves on to the next task.
                        CoroutineExceptionHandlerKt.handleCoroutineException(EmptyCoroutineContext.INSTANCE, cause);
                    }
                    current = task.obtainTaskOrDeallocateWorker();
                    if (current == null) {
                        break;
                    }
                    // payload is updated to the next task before any hand-back.
                    payload = current;
                    // Every 16 tasks in a row, hand this worker back to the executor if it asks for it.
                    if (++i >= 16) {
                        CoroutineDispatcher executor = task.dispatcher;
                        if (executor.isDispatchNeeded(EmptyCoroutineContext.INSTANCE)) {
                            executor.dispatch(task, this);
                            return;
                        }
                    }
                }
        }
    }

    /**
     * Constructor for kind 3: owner is the LimitedDispatcher and payload is the first task.
     */
    public DivTask(LimitedDispatcher task, Runnable first) {
        kind = 3;
        owner = task;
        payload = first;
    }

}

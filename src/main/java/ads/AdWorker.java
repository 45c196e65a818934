/*
 * Runs one of three background jobs chosen by the constructor through kind. Kind 0 builds an ad
 * unit's views on the main thread and loads its placement content. Kind 1 retries a connection
 * with growing delays while a connectivity receiver is registered. Kind 2 is a thread that drains
 * a file-backed event queue in same-scope batches: enqueue adds events and signal wakes the thread
 * blocked in await, both synchronizing on the source object. The signaled flag means a pre-render
 * request for kind 0, the outcome of a connection attempt for kind 1, and an urgent wake-up for
 * kind 2.
 */
package ads;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import com.tapjoy.TJAdUnitActivity;

import app.core.ConnectConfig;
import app.core.ConnectionHelper;
import app.core.ConnectionManager;
import app.core.ConnectivityReceiver;
import app.core.EventBatch;
import app.core.EventMessage;
import app.core.FileQueue;
import app.core.TapjoyLog;
import app.core.NetworkObserver;
import app.core.NetworkState;
import app.core.ScopeType;
import app.core.ServiceReady;
import app.core.Startup;

import app.tapjoy.TapjoyAppSettings;

import java.io.File;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

public final class AdWorker implements Runnable {
    /**
     * Selects the branch of run: 0 loads an ad unit, 1 runs the connection loop, and any other
     * value (2 here) runs the queue loop.
     */
    public final int kind;
    /**
     * Placement request for kind 0, connectivity receiver for kind 1, and the FileQueue for kind
     * 2; await and signal use its monitor in every kind.
     */
    public final Object source;
    /**
     * Ad unit for kind 0 and connection manager for kind 1; for kind 2 it is cast to
     * TapjoyAppSettings to send batches, and while null, events stay queued and are only flushed.
     */
    public Object target;
    /**
     * Android context for kinds 0 and 1 (kind 1 replaces it with the config's context when it
     * starts), and the FileQueue for kind 2.
     */
    public Object context;
    public boolean signaled;

    /**
     * Kind 2: one queue serves as both monitor (source) and data (context), and the worker thread
     * starts at once, so enqueue calls can run alongside it.
     */
    public AdWorker(File file) {
        super();
        this.kind = 2;
        Object queue = new FileQueue(file);
        this.context = queue;
        this.source = queue;
        ((FileQueue)this.source).size();
        new Thread(this, "5Rocks").start();
    }

    /**
     * Kind 1: the receiver is created here but is only registered once run starts, against the
     * context from the manager's config.
     */
    public AdWorker(ConnectionManager manager) {
        super();
        this.kind = 1;
        this.target = manager;
        this.source = new ConnectivityReceiver(this);
    }

    /**
     * Kind 0: signaled carries the caller's flag, which later decides whether loaded content is
     * marked as pre-rendering.
     */
    public AdWorker(AdUnit adUnit, Context context, TJPlacementData request, boolean signaled) {
        super();
        this.kind = 0;
        this.signaled = signaled;
        this.target = adUnit;
        this.context = context;
        this.source = request;
    }

    /**
     * Clears signaled and then blocks on the source monitor. A positive timeout always waits up to
     * that long. Zero or less waits without limit only when no sender is set or the queue is
     * empty, so queued events with a sender return at once. The untimed branch expects context to
     * be the FileQueue, as in kind 2.
     */
    public final void await(long timeout) throws InterruptedException {
        if(timeout > 0) {
            synchronized(this.source) {
                this.signaled = false;
                this.source.wait(timeout);
            }
        }
        else {
            synchronized(this.source) {
                this.signaled = false;
                if(this.target == null || ((FileQueue)this.context).isEmpty()) {
                    this.source.wait();
                }
            }
        }
    }

    /**
     * Appends under the queue's lock; if the add throws, the queue is reset and the add is tried
     * once more, and a second failure is dropped silently. An exception outside that handling
     * returns before any wake-up.
     */
    @SuppressWarnings(value={"unchecked"}) public final void enqueue(EventMessage message) {
        try {
            FileQueue queue = (FileQueue)this.context;
            synchronized(queue.lock) {
                try {
                    queue.queue.add(message);
                }
                catch(Exception e) {
                    // Retry once after resetting the queue
                    queue.reset();
                    try {
                        queue.queue.add(message);
                    }
                    catch(Exception ignored) {
                    }
                }
            }
        }
        catch(Exception e) {
            return;
        }

        // With a sender set, the worker is woken. Custom-scope events wake it with signaled false
        // so they can still be held back. Debug logging or any other type wakes it with true, to
        // send without waiting.
        if(this.target != null) {
            if(TapjoyLog.debugEnabled) {
                this.signal(true);
                return;
            }

            if(message.type == ScopeType.CUSTOM) {
                this.signal(false);
                return;
            }

            this.signal(true);
        }
        else {
            ((FileQueue)this.context).flush();
        }
    }

    /**
     * Sets the flag and wakes one thread waiting on the source monitor, both under the monitor, so
     * a waiter in await sees this value after it wakes.
     */
    public final void signal(boolean value) {
        synchronized(this.source) {
            this.signaled = value;
            this.source.notify();
        }
    }

    @Override
    public final void run() {
        switch(this.kind) {
            case 0: {
                ErrorCode errorCode = ErrorCode.SDK_ERROR;
                AdUnit adUnit = ((AdUnit)this.target);
                Context context = ((Context)this.context);
                // Building views needs the main looper, a non-null context and an ad unit not yet
                // built; otherwise only the loading step below runs.
                if(Looper.myLooper() == Looper.getMainLooper() && !adUnit.constructed && context != null) {
                    TapjoyLog.log("TJAdUnit", "Constructing ad unit", 3);
                    // Marked as built before the views exist, so if view creation throws, this run
                    // ends and a later run skips construction.
                    adUnit.constructed = true;
                    try {
                        adUnit.backgroundView = new View(context);
                        adUnit.webView = new NoScrollWebView(context);
                        adUnit.webView.setWebViewClient(adUnit.webViewClient);
                        adUnit.webView.setWebChromeClient(adUnit.webChromeClient);
                    }
                    catch(Exception e) {
                        TapjoyLog.log("TJAdUnit", e.getMessage(), 5);
                        return;
                    }

                    adUnit.videoView = new VideoView(context);
                    adUnit.videoView.setOnCompletionListener(adUnit);
                    adUnit.videoView.setOnErrorListener(adUnit);
                    adUnit.videoView.setOnPreparedListener(adUnit);
                    // Invisible, so the video view keeps its layout space while hidden.
                    adUnit.videoView.setVisibility(View.INVISIBLE);
                    adUnit.wrapper = new AdUnitWrapper(adUnit, 1);
                    adUnit.bridge = new AdJsBridge(adUnit.wrapper);
                    // The activity reference is kept only when the context is the ad unit activity
                    // itself.
                    if((context instanceof TJAdUnitActivity)) {
                        adUnit.activity = ((TJAdUnitActivity)context);
                    }
                }

                // Loading uses the first usable source: a non-empty URL, posted with no body when
                // usePost is set, otherwise HTML with its base URL. With neither, or if the web
                // view throws, an error is logged and contentLoading is cleared.
                if(adUnit.constructed) {
                    TapjoyLog.log("TJAdUnit", "Loading ad unit content", 4);
                    adUnit.contentLoading = true;
                    try {
                        if(!TextUtils.isEmpty(((TJPlacementData)this.source).url)) {
                            if(((TJPlacementData)this.source).usePost) {
                                adUnit.webView.postUrl(((TJPlacementData)this.source).url, null);
                            }
                            else {
                                adUnit.webView.loadUrl(((TJPlacementData)this.source).url);
                            }
                        }
                        else if(((TJPlacementData)this.source).baseUrl != null && ((TJPlacementData)this.source).htmlData != null) {
                            adUnit.webView.loadDataWithBaseURL(((TJPlacementData)this.source).baseUrl, ((TJPlacementData)this.source).htmlData, "text/html", "utf-8", null);
                        }
                        else {
                            TapjoyLog.logError("TJAdUnit", new TapjoyAppSettings(errorCode, "Error loading ad unit content", 21));
                            ((AdUnit)this.target).contentLoading = false;
                        }
                    }
                    catch(Exception e) {
                        TapjoyLog.logError("TJAdUnit", new TapjoyAppSettings(errorCode, "Error loading ad unit content", 21));
                        ((AdUnit)this.target).contentLoading = false;
                    }

                    // Pre-rendering holds only when loading started and the constructor's flag was
                    // true.
                    adUnit.preRendering = adUnit.contentLoading && this.signaled;
                }

                return;
            }
            // State 3 marks an attempt in progress; a pending config is promoted under the
            // manager's lock, so the receiver registers against the newest context.
            case 1: {
                ((ConnectionManager)this.target).setState(3);
                ConnectionManager manager = ((ConnectionManager)this.target);
                manager.lock.lock();
                ConnectConfig config;
                try {
                    ConnectConfig pending = manager.pendingConfig;
                    if(pending != null) {
                        manager.config = pending;
                        manager.pendingConfig = null;
                    }
                    config = manager.config;
                }
                finally {
                    manager.lock.unlock();
                }

                this.context = config.context;
                IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);
                ((Context)this.context).registerReceiver(((ConnectivityReceiver)this.source), filter);
                try {
                    while(true) {
                        // Each attempt gets a fresh one-shot latch handed to a network observer.
                        // The pending config is promoted again, so a config set during a backoff
                        // applies to the next attempt.
                        CountDownLatch latch = new CountDownLatch(1);
                        NetworkState.observable.addObserver(new NetworkObserver(this, latch));
                        manager.lock.lock();
                        ConnectConfig currentConfig;
                        try {
                            ConnectConfig pending = manager.pendingConfig;
                            if(pending != null) {
                                manager.config = pending;
                                manager.pendingConfig = null;
                            }
                            currentConfig = manager.config;
                        }
                        finally {
                            manager.lock.unlock();
                        }

                        // A connect call that returns false ends the loop at once with failure
                        // code 1 and no retry.
                        if(!ConnectionHelper.connect(manager.handler, currentConfig.context, currentConfig.sdkKey, currentConfig.flags, null)) {
                            ConnectionManager.reportFailure(manager, 1, "Failed to connect");
                            break;
                        }

                        try {
                            // Blocks until the latch is counted down; an interrupt is ignored and
                            // falls through to the signaled check.
                            latch.await();
                        }
                        catch(InterruptedException e) {
                        }

                        // signaled decides the outcome: true moves to state 5 and notifies the
                        // manager, false reports failure code 3 and backs off.
                        if(this.signaled) {
                            manager.setState(5);
                            manager.onConnected();
                            break;
                        }

                        ConnectionManager.reportFailure(manager, 3, "Failed to connect");
                        // Exponential backoff, capped at one hour
                        long delay = Math.max(manager.retryDelay, 1000L);
                        manager.retryDelay = Math.min(delay << 2, 3600000L);
                        ReentrantLock lock = manager.lock;
                        lock.lock();
                        try {
                            manager.setState(4);
                            // State 4 while waiting. A signal on retryCondition before the timeout
                            // resets the delay to 1000 ms, and either way the state returns to 3
                            // before the next attempt.
                            if(manager.retryCondition.await(delay, TimeUnit.MILLISECONDS)) {
                                manager.retryDelay = 1000L;
                            }
                        }
                        catch(InterruptedException e) {
                        }
                        finally {
                            manager.setState(3);
                            lock.unlock();
                        }
                    }
                }
                finally {
                    ((Context)this.context).unregisterReceiver(((ConnectivityReceiver)this.source));
                    // On any exit the receiver is unregistered, and the manager forgets this
                    // worker only if it is still the current one. A state still at 3 falls back to
                    // 1, while state 5 is left intact.
                    if(manager.worker == this) {
                        manager.worker = null;
                    }

                    if(manager.state == 3) {
                        manager.setState(1);
                    }
                }

                return;
            }
            default: {
                // A send happens only when a sender is set, the queue has events and no delay is
                // pending. Otherwise the loop flushes, waits in await for the delay or a signal,
                // and starts over with delay 0.
                queueLoop:
                while(true) {
                    long delay = 0L;
                    while(true) {
                        EventBatch batch;
                        try {
                            while(true) {
                                if(this.target != null && ((FileQueue)this.context).size() > 0 && delay <= 0L) {
                                    // Caps the backlog at 10000 by removing the excess, e.g. 10250
                                    // queued events lose 250 before the next peek.
                                    if(((FileQueue)this.context).size() > 10000) {
                                        ((FileQueue)this.context).remove(((FileQueue)this.context).size() - 10000);
                                    }

                                    FileQueue queue = (FileQueue)this.context;
                                    EventMessage message;
                                    synchronized(queue.lock) {
                                        try {
                                            // Peeks the head without removing it. A read failure
                                            // resets the queue and leaves message null, which
                                            // leads to the flush and wait.
                                            message = (EventMessage)queue.queue.get(0);
                                        }
                                        catch(Exception e) {
                                            queue.reset();
                                            message = null;
                                        }
                                    }

                                    if(message != null) {
                                        if(message.account != null && message.account.id == null) {
                                            // Each gate waits at most 3 seconds, so a missing
                                            // account id or an unsynced service only delays the
                                            // send.
                                            Startup.sessionLatch.await(3L, TimeUnit.SECONDS);
                                        }

                                        if(!ServiceReady.synced) {
                                            Startup.latch.await(3L, TimeUnit.SECONDS);
                                        }

                                        // Hold back non-app events for up to a minute unless woken up or the queue is large
                                        if(!this.signaled && message.type != ScopeType.APP && ((FileQueue)this.context).size() < 100
                                                && message.time <= System.currentTimeMillis()) {
                                            // E.g. a custom event 20 seconds old gets a 40000 ms
                                            // delay, one older than a minute gets 0 and is sent
                                            // now, and a timestamp in the future also sends at
                                            // once.
                                            delay = Math.min(Math.max(message.time.longValue() + 60000L - System.currentTimeMillis(), 0L), 60000L);
                                        }
                                        else {
                                            delay = 0L;
                                        }

                                        if(delay <= 0L) {
                                            // Batch up to 100 consecutive events of the same scope
                                            batch = new EventBatch();
                                            batch.scope = message.type;
                                            batch.body.events.add(message);
                                            // Batching stops at 100 events, at the end of the
                                            // queue, at an unreadable entry, or at the first event
                                            // of another scope; a null batch scope is filled by
                                            // the next event's type.
                                            for(int i = 1; i < 100 && i < ((FileQueue)this.context).size(); i++) {
                                                EventMessage next = ((FileQueue)this.context).get(i);
                                                if(next == null) {
                                                    break;
                                                }

                                                ScopeType scope = batch.scope;
                                                if(scope == null) {
                                                    batch.scope = next.type;
                                                }
                                                else if(next.type != scope) {
                                                    break;
                                                }

                                                batch.body.events.add(next);
                                            }

                                            break;
                                        }

                                        // With a positive delay, the next pass fails the send
                                        // condition and goes to the timed wait.
                                        continue;
                                    }
                                }

                                ((FileQueue)this.context).flush();
                                // Waiting clears signaled first, so a wake-up counts only for the
                                // pass after it.
                                this.await(delay);
                                continue queueLoop;
                            }
                        }
                        catch(Exception e) {
                            // Any exception here, including an interrupt during await or a latch
                            // wait, ends the thread.
                            return;
                        }

                        // The batch's count of entries is removed only after send returns, so a
                        // failed send leaves the same events queued.
                        try {
                            ((TapjoyAppSettings)this.target).send(batch);
                            ((FileQueue)this.context).remove(batch.body.events.items.size());
                        }
                        catch(Exception e) {
                            // A failed send waits 300000 ms (5 minutes) before the same head
                            // events are tried again, unless a signal wakes the worker sooner.
                            delay = 300000L;
                        }
                    }
                }
            }
        }
    }
}

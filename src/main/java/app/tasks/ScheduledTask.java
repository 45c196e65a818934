/*
 * Runs one of several background jobs, chosen by the id given at construction. Two jobs walk the
 * registered ad and tracking sessions. Each sorts live sessions into visible or hidden, publishes
 * one JSON state event per hidden session plus one shared event for all visible ones, and then
 * empties its per-pass caches. Two jobs post those walkers' tick runnables. Another syncs the
 * clock over NTP and releases a startup latch, rescheduling itself on failure. Others refresh
 * connect state, report the user ID to the service and parse its XML reply, or enable WebView
 * debugging. All state they touch lives in static singletons.
 */
package app.tasks;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.view.View;
import android.view.ViewParent;
import android.webkit.WebView;

import ads.ConnectCore;
import ads.ConnectState;
import ads.ErrorCode;
import ads.Threads;

import app.core.Log2;
import app.core.TapjoyLog;
import app.core.ServiceReady;
import app.core.Startup;
import app.core.StateBuilder;
import app.store.PrefsStore;
import app.tapjoy.TapjoyAppSettings;
import app.trace.TraceSupport;
import app.tracking.registry.TrackingRegistry;
import app.tracking.session.TrackingSession;
import app.tracking.state.TrackingStateBuilder;
import app.tracking.walker.TrackingViewCache;
import app.tracking.walker.TrackingWalker;
import app.viewability.json.AdJson;
import app.viewability.registry.AdSessionRegistry;
import app.viewability.registry.DeviceLockTracker;
import app.viewability.registry.TrackedView;
import app.viewability.session.AdSession;
import app.viewability.state.AdViewStateReader;
import app.viewability.walker.AdViewCache;
import app.viewability.walker.AdViewEntry;
import app.viewability.walker.AdWalker;
import support.ViewStateReader;

import app.viewability.OmidLog;

import java.io.ByteArrayInputStream;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import javax.xml.parsers.DocumentBuilderFactory;

import org.json.JSONException;
import org.json.JSONObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public final class ScheduledTask implements Runnable {
    /**
     * Fixed per instance, so an instance always runs the same branch. Values 0 to 7 pick a case,
     * and any other value falls to the WebView-debugging default.
     */
    public final int taskId;

    public ScheduledTask(int taskId) {
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            case 0:
                try {
                    int traceMode = TraceSupport.mode;
                    // Both the normal path and the catch end this section, so it closes exactly
                    // once whether load throws or not. The catch rethrows so the failure still
                    // reaches the caller.
                    Trace.beginSection("EmojiCompat.EmojiCompatInitializer.run");
                    // Runs the load only if the component instance already exists; otherwise the
                    // task just opens and closes the trace section.
                    if (RuntimeComponent.instance != null) {
                        RuntimeComponent.get().load();
                    }
                } catch (Throwable th) {
                    int traceMode = TraceSupport.mode;
                    Trace.endSection();
                    throw th;
                }
                Trace.endSection();
                return;
            case 1: {
                AdWalker walker = AdWalker.INSTANCE;
                walker.getClass();
                // Clears children cached by the previous pass before this walk starts.
                walker.childCache.clear();
                for (Iterator iterator = Collections.unmodifiableCollection(AdSessionRegistry.INSTANCE.sessions).iterator(); iterator.hasNext();) {
                    AdSession session = (AdSession) iterator.next();
                    session.getClass();
                }
                // The start time feeds the elapsed value reported to listeners once the pass and
                // its publishing are done.
                walker.startTime = System.nanoTime();
                AdViewCache cache = walker.viewCache;
                cache.getClass();
                AdSessionRegistry registry = AdSessionRegistry.INSTANCE;
                HashMap viewEntries = cache.viewEntries;
                HashMap viewSessionIds = cache.viewSessionIds;
                HashSet visitedViews = cache.visitedViews;
                HashSet pipSessionIds = cache.pipSessionIds;
                HashMap hiddenViews = cache.hiddenViews;
                HashMap hiddenReasons = cache.hiddenReasons;
                HashSet visibleSessionIds = cache.visibleSessionIds;
                HashSet hiddenSessionIds = cache.hiddenSessionIds;
                // The classification pass fills the cache collections, the publish steps read
                // them, and the final clears empty them; that order must hold within one run.
                if (registry != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator(); iterator.hasNext();) {
                        AdSession session = (AdSession) iterator.next();
                        View view = (View) session.adViewRef.get();
                        // Sessions not started, or already finished, go into neither set, so they
                        // get no event this pass.
                        if (session.started && !session.finished) {
                            String sessionId = session.id;
                            if (view != null) {
                                boolean inPictureInPictureMode = false;
                                // Activity.isInPictureInPictureMode exists from API 24; on older
                                // devices picture-in-picture is always taken as false.
                                if (Build.VERSION.SDK_INT >= 24) {
                                    Context context = view.getContext();
                                    Activity activity = null;
                                    // Unwraps the ContextWrapper chain until an Activity turns up.
                                    // If the chain ends in a context that is not a wrapper,
                                    // activity stays null and picture-in-picture stays false.
                                    while (context instanceof ContextWrapper) {
                                        if (!(context instanceof Activity)) {
                                            context = ((ContextWrapper) context).getBaseContext();
                                        } else {
                                            activity = (Activity) context;
                                            break;
                                        }
                                    }
                                    if (activity != null) {
                                        inPictureInPictureMode = activity.isInPictureInPictureMode();
                                    }
                                }
                                if (inPictureInPictureMode) {
                                    pipSessionIds.add(sessionId);
                                }
                                String hiddenReason;
                                // A view not attached to a window is hidden with reason
                                // notAttached, and its ancestors are not walked.
                                if (!view.isAttachedToWindow()) {
                                    hiddenReason = "notAttached";
                                } else {
                                    // With focus, the view's remembered entry is dropped and the
                                    // value is false. Without focus, a stored value is reused, or
                                    // false is stored on first sight. A stored true sends the view
                                    // to noWindowFocus.
                                    boolean hasWindowFocus = view.hasWindowFocus();
                                    WeakHashMap focusStates = cache.focusStates;
                                    Boolean valueOf;
                                    if (hasWindowFocus) {
                                        focusStates.remove(view);
                                        valueOf = Boolean.FALSE;
                                    } else if (focusStates.containsKey(view)) {
                                        valueOf = (Boolean) focusStates.get(view);
                                    } else {
                                        valueOf = Boolean.FALSE;
                                        focusStates.put(view, valueOf);
                                    }
                                    // Picture-in-picture overrides a remembered lost-focus value,
                                    // so the ancestor walk still runs.
                                    if (!valueOf || inPictureInPictureMode) {
                                        hiddenReason = null;
                                        HashSet ancestors = new HashSet();
                                        View current = view;
                                        // Climbs from the ad view through View parents until one
                                        // gives a hidden reason, which is kept, or the parent is
                                        // not a View. For example, a view whose grandparent
                                        // reports a reason stops there and keeps that reason.
                                        while (current != null) {
                                            String reason = TapjoyLog.getHiddenReason(current);
                                            if (reason != null) {
                                                hiddenReason = reason;
                                                break;
                                            }
                                            ancestors.add(current);
                                            ViewParent parent = current.getParent();
                                            if (parent instanceof View) {
                                                current = (View) parent;
                                            } else {
                                                current = null;
                                            }
                                        }
                                        // ancestors are only remembered when no view on the path hides the ad
                                        if (hiddenReason == null) {
                                            visitedViews.addAll(ancestors);
                                        }
                                    } else {
                                        hiddenReason = "noWindowFocus";
                                    }
                                }
                                // A visible session is added to the visible set, and its view is
                                // mapped to the session id for the shared walk.
                                if (hiddenReason == null) {
                                    visibleSessionIds.add(sessionId);
                                    viewSessionIds.put(view, sessionId);
                                    // Obstruction views already cleared from their weak references
                                    // are skipped. A view registered by several sessions gets one
                                    // AdViewEntry holding every one of those session ids.
                                    for (TrackedView trackedView : (ArrayList<TrackedView>) session.obstructions.items) {
                                        View obstructionView = (View) trackedView.viewRef.get();
                                        if (obstructionView == null) {
                                            continue;
                                        }
                                        AdViewEntry entry = (AdViewEntry) viewEntries.get(obstructionView);
                                        if (entry != null) {
                                            entry.sessionIds.add(sessionId);
                                        } else {
                                            viewEntries.put(obstructionView, new AdViewEntry(trackedView, sessionId));
                                        }
                                    }
                                } else if (hiddenReason != "noWindowFocus") {
                                    // Only reasons other than noWindowFocus mark the session
                                    // hidden. A session that merely lost focus lands in neither
                                    // set and gets no event this pass.
                                    hiddenSessionIds.add(sessionId);
                                    hiddenViews.put(sessionId, view);
                                    hiddenReasons.put(sessionId, hiddenReason);
                                }
                            } else {
                                // The ad view reference is cleared, so only a reason is stored,
                                // with no view. The hidden-view lookup below then yields null, and
                                // null is what the reader receives.
                                hiddenSessionIds.add(sessionId);
                                hiddenReasons.put(sessionId, "noAdView");
                            }
                        }
                    }
                }
                // One timestamp is shared by every event published in this pass.
                long nanoTime = System.nanoTime();
                TapjoyAppSettings builders = walker.builders;
                // The secondary builder makes each event's root state; the primary reader turns a
                // single view into its child state.
                StateBuilder stateBuilder = (StateBuilder) builders.secondary;
                int size = hiddenSessionIds.size();
                TapjoyAppSettings publisher = walker.publisher;
                if (size > 0) {
                    // Each hidden session gets its own event and its own one-element id set. Every
                    // hidden id was also given a reason above, so the view child with adSessionId
                    // and notVisibleReason is added.
                    for (String sessionId : (HashSet<String>) hiddenSessionIds) {
                        JSONObject state = stateBuilder.build(null);
                        View hiddenView = (View) hiddenViews.get(sessionId);
                        AdViewStateReader reader = (AdViewStateReader) builders.primary;
                        String reason = (String) hiddenReasons.get(sessionId);
                        if (reason != null) {
                            JSONObject viewState = reader.read(hiddenView);
                            // A failed put is only logged, and the event is still sent without
                            // that key.
                            try {
                                viewState.put("adSessionId", sessionId);
                            } catch (JSONException e) {
                                OmidLog.error("Error with setting ad session id", e);
                            }
                            try {
                                viewState.put("notVisibleReason", reason);
                            } catch (JSONException e) {
                                OmidLog.error("Error with setting not visible reason", e);
                            }
                            AdJson.addChild(state, viewState);
                        }
                        AdJson.stamp(state);
                        HashSet ids = new HashSet<>();
                        ids.add(sessionId);
                        publisher.sendEvents(state, ids, nanoTime);
                    }
                }
                // All visible sessions share a single tree walk and a single event. With none
                // visible, the publisher is flushed instead.
                if (visibleSessionIds.size() > 0) {
                    JSONObject state = stateBuilder.build(null);
                    walker.walk(null, stateBuilder, state, 1, false);
                    AdJson.stamp(state);
                    publisher.sendEventsNow(state, visibleSessionIds, nanoTime);
                } else {
                    publisher.flush();
                }
                // Empties every per-pass collection and the dirty flag so the next tick starts
                // fresh. focusStates is left alone, so lost-focus memory carries over until its
                // weakly held views are collected.
                viewSessionIds.clear();
                viewEntries.clear();
                hiddenViews.clear();
                visitedViews.clear();
                visibleSessionIds.clear();
                hiddenSessionIds.clear();
                hiddenReasons.clear();
                cache.dirty = false;
                pipSessionIds.clear();
                // Elapsed nanoseconds are truncated to milliseconds for listeners, for example
                // 3,500,000 ns becomes 3.
                long elapsed = System.nanoTime() - walker.startTime;
                ArrayList listeners = walker.listeners;
                if (listeners.size() > 0) {
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        ((AdWalker.TimeLogger) iterator.next()).onTreeProcessed(walker.viewCount, TimeUnit.NANOSECONDS.toMillis(elapsed));
                    }
                }
                // Runs only while the tracker's context is still referenced. It reports the lock
                // state together with the current active flag, then stores the new lock value.
                DeviceLockTracker lockTracker = DeviceLockTracker.INSTANCE;
                Context trackerContext = (Context) lockTracker.contextRef.get();
                if (trackerContext != null) {
                    boolean isDeviceLocked = ((KeyguardManager) trackerContext.getSystemService(Context.KEYGUARD_SERVICE)).isDeviceLocked();
                    lockTracker.notifyState(lockTracker.active, isDeviceLocked);
                    lockTracker.locked = isDeviceLocked;
                }
                return;
            }
            case 2: {
                // A null handler means the walker has no handler yet, and nothing is posted.
                // Otherwise the tick runs at once and the delayed runnable follows 200 ms later.
                Handler handler = AdWalker.handler;
                if (handler != null) {
                    handler.post(AdWalker.tickRunnable);
                    AdWalker.handler.postDelayed(AdWalker.delayedRunnable, 200L);
                }
                return;
            }
            case 3: {
                // Same pass as the ad walker, over tracking sessions, with three differences.
                // There is no picture-in-picture check, no pipSessionIds set is kept, and no
                // device-lock step follows.
                TrackingWalker walker = TrackingWalker.INSTANCE;
                walker.getClass();
                walker.childCache.clear();
                for (Iterator iterator = Collections.unmodifiableCollection(TrackingRegistry.INSTANCE.sessions).iterator(); iterator.hasNext();) {
                    TrackingSession session = (TrackingSession) iterator.next();
                    session.getClass();
                }
                walker.startTime = System.nanoTime();
                TrackingViewCache cache = walker.viewCache;
                cache.getClass();
                TrackingRegistry registry = TrackingRegistry.INSTANCE;
                HashMap viewSessionIds = cache.viewSessionIds;
                HashSet visitedViews = cache.visitedViews;
                HashMap hiddenViews = cache.hiddenViews;
                HashMap hiddenReasons = cache.hiddenReasons;
                HashSet visibleSessionIds = cache.visibleSessionIds;
                HashSet hiddenSessionIds = cache.hiddenSessionIds;
                if (registry != null) {
                    for (Iterator iterator = Collections.unmodifiableCollection(registry.sessions).iterator(); iterator.hasNext();) {
                        TrackingSession session = (TrackingSession) iterator.next();
                        View view = (View) session.adViewRef.get();
                        if (session.started && !session.finished) {
                            String sessionId = session.id;
                            if (view != null) {
                                String hiddenReason;
                                if (!view.isAttachedToWindow()) {
                                    hiddenReason = "notAttached";
                                } else {
                                    boolean hasWindowFocus = view.hasWindowFocus();
                                    WeakHashMap focusStates = cache.focusStates;
                                    Boolean valueOf;
                                    if (hasWindowFocus) {
                                        focusStates.remove(view);
                                        valueOf = Boolean.FALSE;
                                    } else if (focusStates.containsKey(view)) {
                                        valueOf = (Boolean) focusStates.get(view);
                                    } else {
                                        valueOf = Boolean.FALSE;
                                        focusStates.put(view, valueOf);
                                    }
                                    // Without the picture-in-picture override, a remembered
                                    // lost-focus value alone gives noWindowFocus here.
                                    if (!valueOf) {
                                        hiddenReason = null;
                                        HashSet ancestors = new HashSet();
                                        View current = view;
                                        while (current != null) {
                                            String reason = TapjoyLog.getHiddenReason(current);
                                            if (reason != null) {
                                                hiddenReason = reason;
                                                break;
                                            }
                                            ancestors.add(current);
                                            ViewParent parent = current.getParent();
                                            if (parent instanceof View) {
                                                current = (View) parent;
                                            } else {
                                                current = null;
                                            }
                                        }
                                        // ancestors are only remembered when no view on the path hides the ad
                                        if (hiddenReason == null) {
                                            visitedViews.addAll(ancestors);
                                        }
                                    } else {
                                        hiddenReason = "noWindowFocus";
                                    }
                                }
                                if (hiddenReason == null) {
                                    visibleSessionIds.add(sessionId);
                                    viewSessionIds.put(view, sessionId);
                                    Iterator obstructionIterator = session.obstructions.items.iterator();
                                    if (obstructionIterator.hasNext()) {
                                        obstructionIterator.next();
                                        throw null;
                                    }
                                } else if (hiddenReason != "noWindowFocus") {
                                    // As in the ad pass, noWindowFocus keeps the session out of
                                    // both sets.
                                    hiddenSessionIds.add(sessionId);
                                    hiddenViews.put(sessionId, view);
                                    hiddenReasons.put(sessionId, hiddenReason);
                                }
                            } else {
                                // A cleared ad view reference gives reason noAdView with no stored
                                // view.
                                hiddenSessionIds.add(sessionId);
                                hiddenReasons.put(sessionId, "noAdView");
                            }
                        }
                    }
                }
                long nanoTime = System.nanoTime();
                TapjoyAppSettings builders = walker.builders;
                TrackingStateBuilder stateBuilder = (TrackingStateBuilder) builders.secondary;
                int size = hiddenSessionIds.size();
                TapjoyAppSettings publisher = walker.publisher;
                if (size > 0) {
                    for (String sessionId : (HashSet<String>) hiddenSessionIds) {
                        JSONObject state = stateBuilder.build(null);
                        View hiddenView = (View) hiddenViews.get(sessionId);
                        ViewStateReader reader = (ViewStateReader) builders.primary;
                        String reason = (String) hiddenReasons.get(sessionId);
                        if (reason != null) {
                            JSONObject viewState = reader.read(hiddenView);
                            try {
                                viewState.put("adSessionId", sessionId);
                            } catch (JSONException e) {
                                OmidLog.error("Error with setting ad session id", e);
                            }
                            try {
                                viewState.put("notVisibleReason", reason);
                            } catch (JSONException e) {
                                OmidLog.error("Error with setting not visible reason", e);
                            }
                            AdJson.addChild(state, viewState);
                        }
                        AdJson.stamp(state);
                        HashSet ids = new HashSet<>();
                        ids.add(sessionId);
                        publisher.sendEvents(state, ids, nanoTime);
                    }
                }
                // Visible sessions share one event, whose tree is filled by the state builder's
                // buildTree with the walker; otherwise the publisher is flushed.
                if (visibleSessionIds.size() > 0) {
                    JSONObject state = stateBuilder.build(null);
                    stateBuilder.buildTree(null, state, walker, true, false);
                    AdJson.stamp(state);
                    publisher.sendEventsNow(state, visibleSessionIds, nanoTime);
                } else {
                    publisher.flush();
                }
                viewSessionIds.clear();
                // The cache's viewEntries map is cleared here directly, since it was never pulled
                // into a local.
                cache.viewEntries.clear();
                hiddenViews.clear();
                visitedViews.clear();
                visibleSessionIds.clear();
                hiddenSessionIds.clear();
                hiddenReasons.clear();
                cache.dirty = false;
                long elapsed = System.nanoTime() - walker.startTime;
                ArrayList listeners = walker.listeners;
                if (listeners.size() > 0) {
                    Iterator iterator = listeners.iterator();
                    while (iterator.hasNext()) {
                        ((TrackingWalker.TimeLogger) iterator.next()).onTreeProcessed(walker.viewCount, TimeUnit.NANOSECONDS.toMillis(elapsed));
                    }
                }
                return;
            }
            case 4: {
                // Same scheduling as the ad walker: immediate tick, delayed runnable after 200 ms,
                // nothing when the handler is null.
                Handler handler = TrackingWalker.handler;
                if (handler != null) {
                    handler.post(TrackingWalker.tickRunnable);
                    TrackingWalker.handler.postDelayed(TrackingWalker.delayedRunnable, 200L);
                }
                return;
            }
            case 5:
                // Once synced, the task only releases the latch and sends no request.
                if (ServiceReady.synced) {
                    Startup.latch.countDown();
                } else {
                    // The 20000 ms timeout bounds the wait in receive; a timeout throws and takes
                    // the retry path.
                    int timeoutMs = (int) 20000L;
                    DatagramSocket datagramSocket = null;
                    long responseElapsed;
                    long responseTime;
                    long roundTripDelay;
                    long clockOffset;
                    try {
                        datagramSocket = new DatagramSocket();
                        datagramSocket.setSoTimeout(timeoutMs);
                        InetAddress byName = InetAddress.getByName("pool.ntp.org");
                        // NTP packets are 48 bytes, and the request goes to the public NTP pool
                        // host on UDP port 123.
                        byte[] bArr = new byte[48];
                        DatagramPacket datagramPacket = new DatagramPacket(bArr, 48, byName, 123);
                        // NTP v3 request in client mode
                        bArr[0] = 27;
                        long currentTimeMillis = System.currentTimeMillis();
                        long requestElapsed = SystemClock.elapsedRealtime();
                        // Writes the local send time into the request. In NTP the server copies
                        // the client's transmit timestamp into the originate field at offset 24,
                        // which is read back below.
                        Log2.writeTimestamp(bArr, currentTimeMillis);
                        datagramSocket.send(datagramPacket);
                        datagramSocket.receive(new DatagramPacket(bArr, 48));
                        // The response time is wall-clock send time plus monotonic elapsed time,
                        // so a wall-clock change during the exchange does not skew it.
                        responseElapsed = SystemClock.elapsedRealtime();
                        long elapsed = responseElapsed - requestElapsed;
                        responseTime = currentTimeMillis + elapsed;
                        // NTP timestamps are seconds since 1900 plus a 32-bit fraction; 2208988800 s shifts them to the Unix epoch
                        long originSeconds = Log2.readUInt32(24, bArr);
                        // The 32-bit fraction becomes milliseconds as fraction * 1000 / 2^32. For
                        // example, a fraction of 2147483648 (one half) gives 500 ms, which is
                        // added to the shifted seconds times 1000.
                        long originTime = Log2.readUInt32(28, bArr) * 1000L / 4294967296L + (originSeconds - 2208988800L) * 1000L;
                        long receiveSeconds = Log2.readUInt32(32, bArr);
                        long receiveTime = Log2.readUInt32(36, bArr) * 1000L / 4294967296L + (receiveSeconds - 2208988800L) * 1000L;
                        long transmitSeconds = Log2.readUInt32(40, bArr);
                        long transmitTime = Log2.readUInt32(44, bArr) * 1000L / 4294967296L + (transmitSeconds - 2208988800L) * 1000L;
                        // Round trip equals local elapsed time minus the server's hold time. For
                        // example, 120 ms elapsed with receive 1600 and transmit 1620 gives 120 -
                        // 20 = 100.
                        roundTripDelay = elapsed - (transmitTime - receiveTime);
                        // Offset is ((transmit - responseTime) + (receive - origin)) / 2. For
                        // example, origin 1000, receive 1600, transmit 1620 and responseTime 1120
                        // give (500 + 600) / 2 = 550.
                        clockOffset = (transmitTime - responseTime + (receiveTime - originTime)) / 2L;
                    } catch (Exception e) {
                        if (datagramSocket != null) {
                            datagramSocket.close();
                        }
                        // Any failure closes the socket and runs this same task again after 300 s.
                        // The latch is not counted down on this path, so waiters keep waiting
                        // until a later attempt succeeds.
                        Startup.executor.schedule(this, 300L, TimeUnit.SECONDS);
                        return;
                    } catch (Throwable th) {
                        // Errors that are not Exceptions also close the socket, but they propagate
                        // instead of being retried.
                        if (datagramSocket != null) {
                            datagramSocket.close();
                        }
                        throw th;
                    }
                    // The local response time, corrected by the offset, gives the server's time at
                    // the moment the reply arrived.
                    long serverTime = responseTime + clockOffset;
                    datagramSocket.close();
                    long halfDelay = roundTripDelay / 2L;
                    // All sync fields are written together under the class lock. Because offset =
                    // serverTime - elapsedAtSync, server time at a later elapsedRealtime e is e +
                    // offset. For example, serverTime 50,000 with elapsedAtSync 2,000 gives offset
                    // 48,000, so e = 5,000 maps to 53,000.
                    synchronized (ServiceReady.class) {
                        ServiceReady.synced = true;
                        ServiceReady.serverTime = serverTime;
                        ServiceReady.elapsedAtSync = responseElapsed;
                        ServiceReady.offset = ServiceReady.serverTime - ServiceReady.elapsedAtSync;
                        ServiceReady.onSynced();
                        System.currentTimeMillis();
                    }
                    // The latch is released only after a sync has succeeded.
                    Startup.latch.countDown();
                }
                return;
            case 6:
                // Refreshes connect state, passing false.
                ConnectState.update(false);
                return;
            case 7: {
                TapjoyLog.log("TapjoyConnect", "Setting userID to " + ConnectCore.userId, 4);
                // The service URL is read before sending so it can be compared with the config
                // value after the reply, when deciding on a retry.
                String serviceUrl = ConnectCore.getConfigValue("TJC_OPTION_SERVICE_URL");
                PrefsStore prefsStore = ConnectCore.prefsStore;
                String requestUrl = serviceUrl + "set_publisher_user_id?";
                // The generic params come first, then app_id, then the extra params. Since putAll
                // runs last, an extra param with the same key replaces an earlier value.
                HashMap params = ConnectCore.getGenericParams();
                Threads.putParam(params, "app_id", ConnectCore.appId);
                params.putAll(ConnectCore.getExtraParams());
                prefsStore.getClass();
                // The request runs synchronously on this thread, and its body may be null.
                String response = PrefsStore.send(requestUrl, Threads.buildQuery(params, false), 0, null, null).body;
                boolean success = false;
                // With a null body, success stays false and the failure or retry branch below
                // applies.
                if (response != null) {
                    Document document;
                    try {
                        // DOCTYPE declarations are rejected where the parser supports that
                        // feature, and entity references are left unexpanded. A parser lacking the
                        // feature still parses, without that setting.
                        DocumentBuilderFactory newInstance = DocumentBuilderFactory.newInstance();
                        try {
                            newInstance.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
                        } catch (Exception ignored) {
                            // not every parser knows this feature
                        }
                        newInstance.setExpandEntityReferences(false);
                        // Encoding and parse errors are both caught below and leave the document
                        // null.
                        ByteArrayInputStream stream = new ByteArrayInputStream(response.getBytes("UTF-8"));
                        document = newInstance.newDocumentBuilder().parse(stream);
                    } catch (Exception e) {
                        TapjoyLog.warn("TapjoyUtil", "buildDocument exception: " + e.toString());
                        document = null;
                    }
                    if (document != null) {
                        String trim = null;
                        // Takes the first Success element and concatenates its child node values.
                        // A missing element or empty text leaves trim null, which means failure.
                        Node element = (Element) document.getElementsByTagName("Success").item(0);
                        if (element != null) {
                            NodeList childNodes = element.getChildNodes();
                            int length = childNodes.getLength();
                            String text = "";
                            for (int index = 0; index < length; index++) {
                                Node item = childNodes.item(index);
                                if (item != null) {
                                    text = text + item.getNodeValue();
                                }
                            }
                            if (text != null && !text.equals("")) {
                                trim = text.trim();
                            }
                        }
                        // The trimmed text must equal exactly "true", so " true\n" passes and
                        // "True" fails.
                        if (trim != null && trim.equals("true")) {
                            success = true;
                        }
                    } else {
                        // A body that does not parse as XML is counted as success here; only a
                        // parsed document must carry a Success value of true.
                        success = true;
                    }
                }
                // One retry through setUserId, only if this attempt failed, no retry was made yet,
                // and the configured service URL changed during the request. Otherwise success is
                // logged, or the error is logged and userIdFailed is set.
                if (!success && !ConnectCore.retriedUserId && !serviceUrl.equalsIgnoreCase(ConnectCore.getConfigValue("TJC_OPTION_SERVICE_URL"))) {
                    ConnectCore.retriedUserId = true;
                    ConnectCore.setUserId(ConnectCore.userId);
                } else if (success) {
                    TapjoyLog.log("TapjoyConnect", "Set userID is successful", 4);
                    Context context3 = ConnectCore.context;
                } else {
                    TapjoyLog.logError("TapjoyConnect", new TapjoyAppSettings(ErrorCode.SDK_ERROR, "Failed to set userID", 21));
                    ConnectCore.userIdFailed = true;
                }
                return;
            }
            default:
                TapjoyLog.log("TapjoyLog", "Enabling WebView debugging", 3);
                // This static call turns on remote debugging for every WebView in the process, on
                // API 19 and above.
                WebView.setWebContentsDebuggingEnabled(true);
                return;
        }
    }
}

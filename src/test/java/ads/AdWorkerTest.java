/*
 * Exercises three uses of AdWorker under Robolectric. A single run loads an AdUnit's web view. A
 * connect loop runs on its own thread while the network is switched through the shadow
 * ConnectivityManager. An event uploader reads a file queue and posts to an HttpServer on
 * 127.0.0.1. Request bodies go into a CopyOnWriteArrayList because the server's handler thread
 * adds to it while the test thread reads it. stop puts back the shared ServiceReady.synced flag
 * and shuts the server.
 */
package ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.util.Base64;


import app.core.Bytes;
import app.core.ConnectConfig;
import app.core.ConnectionManager;
import app.core.EventMessage;
import app.core.FileQueue;
import app.core.ScopeType;
import app.core.ServiceReady;
import app.tapjoy.TapjoyAppSettings;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Hashtable;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The ad SDK's worker: loading an ad unit, the connect-and-retry loop and the analytics uploader. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdWorkerTest {
    /**
     * A fresh directory per test, so a queue file never holds events left from another test.
     */
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final Application context = RuntimeEnvironment.getApplication();
    private final List<String> posts = new CopyOnWriteArrayList<>();
    private HttpServer server;

    /**
     * Read when the test instance is built, before any test sets it, so stop can restore the
     * static flag for later tests.
     */
    private final boolean synced = ServiceReady.synced;

    @After
    public void stop() {
        ServiceReady.synced = synced;
        if (server != null) {
            server.stop(0);
        }
        // Ends the uploader threads these tests started: an interrupted wait ends the loop.
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().equals("5Rocks")) {
                thread.interrupt();
            }
        }
    }

    @Test
    public void unitLoadsItsUrlOrHtmlAndEndsLoadingWithoutContent() {
        AdUnit unit = new AdUnit();
        TJPlacementData request = new TJPlacementData();
        request.url = "http://127.0.0.1/ad";
        // With a URL set, the run loads that URL into the unit's web view. With true passed, the
        // unit ends up pre-rendering.
        new AdWorker(unit, context, request, true).run();
        assertTrue(unit.constructed);
        assertEquals("http://127.0.0.1/ad", shadowOf(unit.webView).getLastLoadedUrl());
        assertTrue(unit.preRendering);

        request.url = null;
        request.baseUrl = "http://127.0.0.1/";
        request.htmlData = "<p>ad</p>";
        // With no URL, the HTML is loaded against the base URL. With false passed, content loading
        // is on and pre-rendering stays off.
        new AdWorker(unit, context, request, false).run();
        assertEquals("<p>ad</p>", shadowOf(unit.webView).getLastLoadDataWithBaseURL().data);
        assertTrue(unit.contentLoading);
        assertFalse(unit.preRendering);

        request.htmlData = null;
        // With neither a URL nor HTML there is nothing to load. contentLoading, set by the run
        // before, drops to false, and pre-rendering stays off even with true passed.
        new AdWorker(unit, context, request, true).run();
        assertFalse(unit.contentLoading);
        assertFalse(unit.preRendering);
    }

    /**
     * A manager with only a context, the given SDK key and an empty flag table set on its config.
     */
    private ConnectionManager manager(String sdkKey) {
        ConnectionManager manager = new ConnectionManager();
        manager.config = new ConnectConfig();
        manager.config.context = context;
        manager.config.sdkKey = sdkKey;
        manager.config.flags = new Hashtable();
        return manager;
    }

    @Test
    public void connectRetriesAfterAFailureAndAtOnceWhenTheNetworkReturns() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();
        // With no active network the connect attempt fails. The original info is kept so it can be
        // restored below.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ConnectionManager manager = manager("key");
        // A loop that has already backed off to ten minutes.
        manager.retryDelay = 600_000L;
        AdWorker worker = new AdWorker(manager);
        manager.worker = worker;
        // The loop waits between attempts, so it runs on its own thread to keep the test thread
        // free.
        Thread loop = new Thread(worker);
        loop.start();
        // Polls for up to 100 × 20 ms, about 2 s, for the loop to reach state 4.
        for (int i = 0; i < 100 && manager.state != 4; i++) {
            Thread.sleep(20);
        }
        assertEquals(4, manager.state);
        // The failed attempt takes the delay from 600 000 ms to 2 400 000 ms, four times as long.
        assertEquals(2_400_000L, manager.retryDelay);

        shadowOf(connectivity).setActiveNetworkInfo(network);
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        // Idling the main looper delivers the connectivity broadcast to the loop's registered
        // receiver, which wakes the loop well before its 40-minute wait ends.
        shadowOf(Looper.getMainLooper()).idle();
        // Bounded at 5 s. The loop must then end in state 5 with the delay back to 1000 ms, its
        // worker reference cleared and its receiver unregistered.
        loop.join(5000);
        assertEquals(5, manager.state);
        assertEquals(1000L, manager.retryDelay);
        assertNull(manager.worker);
        assertTrue(shadowOf(context).getRegisteredReceivers().isEmpty());
    }

    @Test
    public void aConnectThatCannotStartEndsWithoutRetry() {
        ConnectionManager manager = manager("");
        // Run on the test thread, since the run is expected to end at once in state 1 with no
        // retry delay and no receiver registered.
        new AdWorker(manager).run();
        assertEquals(1, manager.state);
        assertEquals(0L, manager.retryDelay);
        assertTrue(shadowOf(context).getRegisteredReceivers().isEmpty());
    }

    private static EventMessage event(ScopeType type, String name) {
        // Only the scope type, the name and the value 1 are set; the nulls, the empty list and
        // Bytes.EMPTY fill the message's other fields.
        return new EventMessage(type, name, 1L, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null, null, null, Collections.emptyList(), null, null, null, null, Bytes.EMPTY);
    }

    /** A worker over a new queue file, uploading to a server on this machine that answers status. */
    private AdWorker uploader(int status, String... names) throws Exception {
        // Port 0 lets the system choose a free port, which is read back through getAddress when
        // the target URL is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            posts.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // A length of -1 sends the status with no response body.
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
        });
        server.start();
        // The server time is known, so no event waits for it.
        ServiceReady.synced = true;
        AdWorker worker = new AdWorker(new File(folder.getRoot(), "events"));
        // Without an uploader the events only wait in the queue.
        for (String name : names) {
            // Names starting with "app" go into APP scope and all others into CAMPAIGN, so the
            // order of names sets the runs of each scope.
            worker.enqueue(event(name.startsWith("app") ? ScopeType.APP : ScopeType.CAMPAIGN, name));
        }
        worker.target = new TapjoyAppSettings("agent", new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/"), 0);
        // The upload starts only once the target is set and this signal wakes the worker.
        worker.signal(true);
        return worker;
    }

    /**
     * Waits at most 200 × 25 ms, 5 s, and returns early once enough bodies have arrived. It never
     * fails by itself; the caller's asserts do.
     */
    private void waitFor(int size) throws InterruptedException {
        for (int i = 0; i < 200 && posts.size() < size; i++) {
            Thread.sleep(25);
        }
    }

    @Test
    public void uploaderPostsEachRunOfOneScopeAndDropsItFromTheQueue() throws Exception {
        // Two APP events followed by one CAMPAIGN event should give exactly two posts, one per run
        // of a scope, in queue order.
        FileQueue queue = (FileQueue) uploader(200, "app1", "app2", "campaign1").context;
        waitFor(2);
        // The queue is emptied only after the posts succeed, so it is polled separately from the
        // post count.
        for (int i = 0; i < 100 && queue.size() > 0; i++) {
            Thread.sleep(20);
        }
        assertEquals(0, queue.size());
        assertEquals(2, posts.size());
        JSONObject first = new JSONObject(posts.get(0));
        assertEquals("APP", first.getString("scope"));
        JSONArray events = first.getJSONArray("events");
        assertEquals(2, events.length());
        // Each event travels as a base64 string of the encoded message. The second APP entry
        // decoding to app2 shows that queue order is kept inside a batch.
        assertEquals("app2", ((EventMessage) EventMessage.ADAPTER.decode(Base64.decode(events.getString(1), 0))).name);
        assertEquals("CAMPAIGN", new JSONObject(posts.get(1)).getString("scope"));
    }

    @Test
    public void aFailedPostKeepsTheBatchUntilASignalRetriesIt() throws Exception {
        // A 500 answer leaves the single event in the queue after the first post.
        AdWorker worker = uploader(500, "app1");
        waitFor(1);
        assertEquals(1, ((FileQueue) worker.context).size());
        // The retry waits five minutes unless a signal wakes it; one sent before that wait is lost.
        for (int i = 0; i < 200 && posts.size() < 2; i++) {
            // Signalling on every 25 ms poll makes sure one signal lands while the worker is
            // waiting.
            worker.signal(true);
            Thread.sleep(25);
        }
        // At least two rather than exactly two, because repeated signals can set off further
        // retries before the loop stops.
        assertTrue(posts.size() >= 2);
        // Every post fails, so the batch stays queued however many retries were made.
        assertEquals(1, ((FileQueue) worker.context).size());
    }
}

/*
 * Tests the many behaviors of one class whose constructors here all end in an int that selects the
 * behavior. They cover restoring a log level, clearing day-bound preferences, formatting an error,
 * posting event batches, firing beacons and queueing tasks. They also cover showing placements,
 * forwarding mediation callbacks, applying sheet insets and building an indicator style. The HTTP
 * cases use a local JDK HttpServer that records each request as method, URI and body.
 */
package app.tapjoy;

import static org.junit.Assert.*;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;


import com.google.android.gms.ads.mediation.InitializationCompleteCallback;
import com.mbridge.msdk.out.RewardInfo;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import ads.TJPlacementData;
import ads.ErrorCode;
import ads.Placement;
import ads.SingletonCache;
import app.binding.MultiBinder;
import app.core.EventBatch;
import app.core.TapjoyLog;
import app.json.parse.*;
import app.ui.util.WindowInsetsCompat;
import expression.ExpressionResolver;
import expression.ValueExpression;
import fetchqueue.FetchResetRunnable;
import indicator.IndicatorView;
import indicatorstyle.DefaultItemPlacement;
import indicatorstyle.IndicatorStyle;
import indicatorstyle.RoundedRectStyle;
import sheet.BottomSheetBehavior;
import sheet.SheetInsetsState;
import taskqueue.TaskStateRunnable;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TapjoyAppSettingsTest {
    /**
     * The Robolectric application, shared by the preference and view tests.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void settingsRestoreTheStoredLogLevel() {
        // commit writes synchronously, so initAppSettings sees the stored level.
        context.getSharedPreferences("tjcPrefrences", 0).edit().putString("tapjoyLogLevel", "debug").commit();
        // Reading tjcPrefrences puts "debug" both in the instance's secondary field and in the log
        // class's static level.
        TapjoyAppSettings.initAppSettings(context);
        assertEquals("debug", TapjoyAppSettings.instance.secondary);
        assertEquals("debug", TapjoyLog.loggingLevel);
    }

    @Test
    public void dayBoundValuesAreClearedOnAnotherDayOnly() {
        SharedPreferences prefs = context.getSharedPreferences("fiverocks", 0);
        // Today's date in the yyyy-MM-dd pattern, so the first construction sees a matching date
        // and keeps the ids.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        prefs.edit().putString("noMoreToday.date", today).putString("noMoreToday.actionIds", "a").commit();
        new TapjoyAppSettings(context, 24);
        assertEquals("a", prefs.getString("noMoreToday.actionIds", null));
        // A past date makes the next construction remove both the ids and the date.
        prefs.edit().putString("noMoreToday.date", "2000-01-01").commit();
        new TapjoyAppSettings(context, 24);
        assertNull(prefs.getString("noMoreToday.actionIds", null));
        assertNull(prefs.getString("noMoreToday.date", null));
    }

    @Test
    public void errorMessageNamesTypeAndText() {
        // The text is built as Type=, then the error code, then ;Message= and the message.
        assertEquals("Type=SDK_ERROR;Message=Failed", new TapjoyAppSettings(ErrorCode.SDK_ERROR, "Failed", 21).toString());
    }

    /**
     * Binding port 0 on the loopback address lets the system pick a free port. Each request's
     * method, URI and body are appended to bodies and answered with the given status and a
     * two-byte body.
     */
    private static HttpServer server(int status, List<String> bodies) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.add(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " "
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            // The declared length 2 matches the "{}" written next.
            exchange.sendResponseHeaders(status, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        server.start();
        return server;
    }

    @Test
    public void uploaderPostsTheBatchAndRejectsAServerError() throws IOException {
        List<String> bodies = new ArrayList<>();
        // The first server answers 409 and send still returns normally; only the 500 server makes
        // send throw.
        HttpServer ok = server(409, bodies);
        HttpServer failing = server(500, bodies);
        try {
            URL base = new URL("http://127.0.0.1:" + ok.getAddress().getPort() + "/api/");
            new TapjoyAppSettings("agent", base, 0).send(new EventBatch());
            // The base path /api/ is joined with v1/events, and an empty batch is posted with a
            // null scope and an empty event array.
            assertEquals("POST /api/v1/events {\"scope\":null,\"events\":[]}", bodies.get(0));
            URL bad = new URL("http://127.0.0.1:" + failing.getAddress().getPort() + "/");
            // A 500 response becomes an IOException from send.
            assertThrows(IOException.class, () -> new TapjoyAppSettings("agent", bad, 0).send(new EventBatch()));
        } finally {
            ok.stop(0);
            failing.stop(0);
        }
    }

    @Test
    public void beaconGoesOutOnlyForAConfiguredEvent() throws Exception {
        List<String> requests = new ArrayList<>();
        HttpServer server = server(200, requests);
        try {
            // Raw maps, as storeUrlParams takes them: "url" is the beacon endpoint and "click"
            // marks that event as configured, while "view" is absent.
            Map events = new HashMap();
            events.put("url", "http://127.0.0.1:" + server.getAddress().getPort() + "/beacon");
            events.put("click", "on");
            // Stored statically before the sender is built, so the sender's beacons use this url.
            TapjoyAppSettings.storeUrlParams(new HashMap(), events);
            TapjoyAppSettings sender = new TapjoyAppSettings(25);
            // "view" is not configured and sends nothing, so only the click beacon reaches the
            // server.
            sender.sendBeacon("view", null);
            sender.sendBeacon("click", null);
            // The beacon leaves on another thread, so the test polls for up to 5 seconds (100 × 50
            // ms).
            for (int i = 0; i < 100 && requests.isEmpty(); i++) {
                Thread.sleep(50);
            }
            // The query carries the event name and the sender's primary id as sdk_beacon_id; the
            // GET has no body, hence the trailing space.
            assertEquals("GET /beacon?event=click&sdk_beacon_id=" + sender.primary + " ", requests.get(0));
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void publisherQueuesEachVendorsTasksOnItsOwnQueue() throws Exception {
        MultiBinder tasks = new MultiBinder(10);
        TapjoyAppSettings publisher = new TapjoyAppSettings(tasks, 16);
        publisher.sendEvents(new JSONObject(), new HashSet(), 1L);
        publisher.sendEventsNow(new JSONObject(), new HashSet(), 2L);
        // The first task is held in extra, and the second waits at the head of the tertiary deque.
        TaskStateRunnable first = (TaskStateRunnable) tasks.extra;
        TaskStateRunnable second = (TaskStateRunnable) ((java.util.ArrayDeque) tasks.tertiary).peek();
        // flag tells the two calls apart: 0 for sendEvents and 1 for sendEventsNow.
        assertEquals(0, first.flag);
        assertEquals(1, second.flag);
        // One after another: the second starts only once the first has finished.
        assertEquals(android.os.AsyncTask.Status.PENDING, second.getStatus());
        // get() blocks until the first task finishes; idling the main looper then runs its
        // completion, which starts the queued task.
        first.get();
        ShadowLooper.idleMainLooper();
        assertTrue(second.getStatus() != android.os.AsyncTask.Status.PENDING);
        // A binder of kind 11 checks that flush stores a FetchResetRunnable.
        MultiBinder fetches = new MultiBinder(11);
        new TapjoyAppSettings(fetches, 17).flush();
        assertTrue(fetches.extra instanceof FetchResetRunnable);
    }

    @Test
    public void showPlacementCachesTheRequestAndStartsTheAdActivity() {
        // setup() takes the activity through create, start and resume, so it can start another
        // activity.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TJPlacementData request = new TJPlacementData();
        request.placementName = "p1";
        // Showing caches the request data under its placement name, marks it presenting, stores
        // the tag and reason, and starts an activity with placement_name set.
        new TapjoyAppSettings("owner", new Placement(context, request), 0).showPlacement(activity, "reason", "tag");
        Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals("p1", started.getStringExtra("placement_name"));
        assertSame(request, SingletonCache.getInstance().entries.get("p1"));
        assertTrue(request.presenting);
        assertEquals("tag", request.tag);
        assertEquals("reason", request.taggedShowReason);
    }

    @Test
    public void mediationAdapterForwardsInitAndReadsTheReward() {
        List<String> events = new ArrayList<>();
        TapjoyAppSettings listener = new TapjoyAppSettings(new InitializationCompleteCallback() {
            public void onInitializationSucceeded() {
                events.add("ok");
            }

            public void onInitializationFailed(String error) {
                events.add(error);
            }
        }, 0);
        // Success and failure both reach the wrapped callback, the failure with its message.
        listener.onInitSuccess();
        listener.onInitFail("no network");
        assertEquals(Arrays.asList("ok", "no network"), events);
        // The amount text is read as an int: "10" gives 10, while "10.5" does not parse and gives
        // 0.
        assertEquals(10, new TapjoyAppSettings(new RewardInfo("coins", "10"), 0).getAmount());
        assertEquals(0, new TapjoyAppSettings(new RewardInfo("coins", "10.5"), 0).getAmount());
    }

    @Test
    public void sheetInsetsGoToPaddingMarginAndBehavior() {
        View view = new View(context);
        // Margin layout params are needed so the top margin can be set from the insets.
        view.setLayoutParams(new ViewGroup.MarginLayoutParams(10, 10));
        BottomSheetBehavior behavior = new BottomSheetBehavior();
        // Only left padding, bottom padding and top margin take insets; the other sides are not
        // enabled.
        behavior.paddingBottomSystemWindowInsets = behavior.paddingLeftSystemWindowInsets = behavior.marginTopSystemWindowInsets = true;
        // The system bars give left 10, top 20, right 30 and bottom 40, and the mandatory gestures
        // give a bottom of 50.
        WindowInsets platform = new WindowInsets.Builder()
                .setInsets(WindowInsets.Type.systemBars(), android.graphics.Insets.of(10, 20, 30, 40))
                .setInsets(WindowInsets.Type.mandatorySystemGestures(), android.graphics.Insets.of(0, 0, 0, 50)).build();
        // Left padding 26 is the initial 16 plus the bar's 10, and bottom 44 is the initial 4 plus
        // the bar's 40. The top margin and the behavior's inset top both take the bar's 20, and
        // the gesture inset is 50.
        new TapjoyAppSettings(new SheetInsetsState(behavior, true), new com.google.android.material.internal.RelativePadding(16, 8, 4), 0)
                .onApplyWindowInsets(view, new WindowInsetsCompat(platform));
        assertEquals(26, view.getPaddingLeft());
        assertEquals(44, view.getPaddingBottom());
        assertEquals(20, ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).topMargin);
        assertEquals(20, behavior.insetTop);
        assertEquals(50, behavior.gestureInsetBottom);
    }

    /**
     * Wraps a pixel value as a fixed size of constant expressions.
     */
    private static FixedSize px(long value) {
        return new FixedSize(new ValueExpression(SizeUnit.PX), new ValueExpression(value));
    }

    @Test
    public void indicatorStyleScalesTheInactiveShape() {
        RoundedRectangle rect = new RoundedRectangle();
        rect.itemWidth = px(10);
        rect.itemHeight = px(10);
        rect.cornerRadius = px(2);
        IndicatorSpec spec = new IndicatorSpec();
        spec.shape = new RoundedRectangleVariant(rect);
        spec.activeScale = new ValueExpression(2.0);
        spec.minimumScale = new ValueExpression(0.5);
        spec.inactiveColor = new ValueExpression(0xFFFF0000);
        spec.activeColor = new ValueExpression(0xFF0000FF);
        spec.animation = new ValueExpression(IndicatorAnimation.WORM);
        spec.spaceBetween = px(5);
        IndicatorView view = new IndicatorView(context);
        TapjoyAppSettings.applyStyle(view, new ExpressionResolver() {
        }, spec);
        IndicatorStyle style = view.style;
        assertEquals(2, style.animation);
        assertEquals(0xFF0000FF, style.activeShape.getColor());
        // The active shape is the 10 px item grown by the active scale of 2.0, giving 20.
        assertEquals(20f, ((RoundedRectStyle) style.activeShape).size.width, 0f);
        // The minimum shape takes the inactive color.
        assertEquals(0xFFFF0000, style.minimumShape.getColor());
        assertEquals(5f, ((DefaultItemPlacement) style.itemsPlacement).spaceBetween, 0f);

        // With only a minimum shape, the inactive one is that shape grown by 1 / minimumScale.
        spec.minimumShape = rect;
        TapjoyAppSettings.applyStyle(view, new ExpressionResolver() {
        }, spec);
        // The minimum shape keeps 10, and the inactive one becomes 10 / 0.5 = 20.
        assertEquals(20f, ((RoundedRectStyle) view.style.inactiveShape).size.width, 0f);
        assertEquals(10f, ((RoundedRectStyle) view.style.minimumShape).size.width, 0f);
    }
}

/*
 * Checks two ad placements in the running app against a local DataServer: the banner in a post
 * screen's container, and the secondary interstitial shown when the app comes back to the
 * foreground. start resets the static InterstitialAds flags and sets
 * AppForegroundObserver.skipNextStart before each test, because those statics live on across the
 * tests of one process, and stopServer stops the server after each test. The banner test opens the
 * first post from the library list, checks the banner's unit and width, and checks that a later
 * layout pass triggers no load. The return test resets the process lifecycle so that the
 * foreground observer sees a fresh start, then loads a secondary ad, stops the activity and starts
 * it again.
 */
package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.FrameLayout;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwnerInitializer;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.wellelin.medivi.AppRun;
import com.wellelin.medivi.MainActivity;
import com.wellelin.medivi.fragments.library.LibraryFragment;
import com.wellelin.medivi.fragments.post.RbxPostFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import po.abia.libs.master.skins.R;
import server.DataServer;

/** The banner under a post, and the ad on a return to the app. */
@RunWith(RobolectricTestRunner.class)
public class AdPlacesTest {
    /**
     * Started before each test with the JSON body {"status": true} and stopped after it.
     */
    private DataServer server;

    @Before
    public void start() throws Exception {
        // These statics keep their values from earlier tests, so each test starts with no
        // alternation turn, no ad on screen and no secondary ad.
        InterstitialAds.alternating = false;
        InterstitialAds.showing = false;
        InterstitialAds.secondaryAd = null;
        // Launching the activity is expected to clear this flag, which the return test asserts
        // before it counts on the next start as a return.
        AppForegroundObserver.skipNextStart = true;
        server = AppRun.server("{\"status\": true}", true);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @Test
    public void theBannerLoadsOnceWithTheContainersWidth() {
        MainActivity activity = AppRun.start();
        // Clicking row 0 before the list has a child would find nothing, so the wait covers both
        // the screen and at least one post.
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment
                && AppRun.list(activity, R.id.posts).getChildCount() > 0);
        ((RecyclerView) activity.findViewById(R.id.posts)).getChildAt(0).performClick();
        // The click opens the post screen, which holds the banner container.
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof RbxPostFragment);

        FrameLayout container = activity.findViewById(R.id.bannerAdContainer);
        // The banner is expected as the container's first child; anything else added first would
        // fail this cast.
        AdView banner = (AdView) container.getChildAt(0);
        assertEquals("ca-app-pub-0000000000000000/0000000000", banner.getAdUnitId());
        // The banner's size is the width getAdWidth computes for this container and activity.
        assertEquals(InterstitialAds.getAdWidth(container, activity), banner.getAdSize().getWidth());
        // The listener is attached after the banner's own load, so only loads from here on are
        // counted; the AtomicInteger gives the anonymous class a final holder it can change.
        AtomicInteger loads = new AtomicInteger();
        banner.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                loads.incrementAndGet();
            }
        });
        // Forces another global layout pass on the container; a banner that loaded again on each
        // layout would bump the count.
        container.getViewTreeObserver().dispatchOnGlobalLayout();
        // Runs the main-looper work the layout pass posted, so any load it queued happens before
        // the count is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, loads.get());
    }

    @Test
    public void aReturnToTheAppAfterTheSplashShowsTheSecondaryAd() throws Exception {
        // Must come before the activity is built, so the owner counts this activity's start and
        // stop as the app leaving and entering the foreground.
        processLifecycleAsInAFreshProcess();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppRun.waitUntil(() -> AppRun.screen(activity) instanceof LibraryFragment);
        assertFalse(AppForegroundObserver.skipNextStart);
        // Idling afterwards lets the load callback store the ad.
        InterstitialAds.loadSecondary(activity, BooleanCallback.secondaryLoaded);
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(InterstitialAds.secondaryAd);

        controller.pause().stop();
        // ProcessLifecycleOwner reports the app stopped only after a short delay; one second of
        // looper time lets that delayed report run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        controller.start();
        // The restart counts as a return to the app, so the secondary ad is being shown.
        assertTrue(InterstitialAds.showing);
    }

    /**
     * Android starts lifecycle-process's provider with the process, Robolectric only on demand; and
     * one process serves every test here, so the owner must forget the activities of earlier tests.
     */
    private static void processLifecycleAsInAFreshProcess() throws Exception {
        // Creates the provider that hooks the process owner into the application's activity
        // callbacks.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class, "com.wellelin.medivi.lifecycle-process");
        ProcessLifecycleOwner owner = (ProcessLifecycleOwner) ProcessLifecycleOwner.get();
        ((LifecycleRegistry) owner.getLifecycle()).handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        // Activities of earlier tests can leave these counters above zero, which would hide the
        // next start from the owner.
        for (String name : new String[] {"mStartedCounter", "mResumedCounter"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setInt(owner, 0);
        }
        // With both marked as sent, the first activity start and resume dispatch ON_START and
        // ON_RESUME instead of being taken as a still-running foreground.
        for (String name : new String[] {"mPauseSent", "mStopSent"}) {
            Field field = ProcessLifecycleOwner.class.getDeclaredField(name);
            field.setAccessible(true);
            field.setBoolean(owner, true);
        }
    }
}

/*
 * Drives InterstitialAds' static state directly on a created MainActivity: showAlternating's
 * one-call-in-two showing of the primary ad, its fallback to the Yandex ad and then to running the
 * action at once, and the four-hour age limit of the secondary ad. noAds clears every ad slot, the
 * loading flag and the load time before each test, because they are statics shared across tests;
 * fill clears both load errors afterwards so they do not fail loads in later tests. Each test
 * counts runs of one Action to see whether it ran before or after an ad, and idles the main looper
 * so that loads and dismissals complete.
 */
package ads.interstitial;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.wellelin.medivi.MainActivity;
import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import functions.Action;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.Unit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Interstitials before an action: the alternation, the fallbacks, the secondary ad's age. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialAdsTest {
    /**
     * Created but not started, which is enough for the loads and shows here.
     */
    private MainActivity activity;
    /**
     * The action only counts its runs; returning Unit.INSTANCE makes it a valid Kotlin function.
     */
    private final AtomicInteger runs = new AtomicInteger();
    private final Action action = () -> {
        runs.incrementAndGet();
        return Unit.INSTANCE;
    };

    @Before
    public void noAds() {
        InterstitialAds.alternating = false;
        InterstitialAds.showing = false;
        InterstitialAds.primaryAd = null;
        InterstitialAds.secondaryAd = null;
        // Zero resets the secondary ad's load time between tests.
        InterstitialAds.secondaryLoadedTime = 0;
        InterstitialAds.yandexAd = null;
        InterstitialAds.yandexLoading = false;
        activity = Robolectric.buildActivity(MainActivity.class).create().get();
    }

    @After
    public void fill() {
        InterstitialAd.loadError = null;
        InterstitialAdLoader.loadError = null;
    }

    private static void idle() {
        // Runs every task queued on the main looper, which is where ad loads and dismissals
        // complete.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void everySecondCallShowsTheAdAndRunsTheActionWhenItIsDismissed() {
        // The load completes only once the looper is idled.
        InterstitialAds.loadPrimary(activity, BooleanCallback.primaryLoaded);
        idle();
        InterstitialAd ad = InterstitialAds.primaryAd;
        assertNotNull(ad);

        // Alternation starts off, so this first call runs the action at once and leaves the loaded
        // ad in place.
        InterstitialAds.showAlternating(activity, action);
        assertEquals(1, runs.get());
        assertSame(ad, InterstitialAds.primaryAd);

        // This second call is the showing turn: the ad shows and the action waits.
        InterstitialAds.showAlternating(activity, action);
        assertTrue(InterstitialAds.showing);
        assertEquals(1, runs.get());
        // Idling lets the ad close, which runs the action and clears the showing flag.
        idle();
        assertEquals(2, runs.get());
        assertFalse(InterstitialAds.showing);
        // The shown ad is used up; the next one is loaded.
        assertNotNull(InterstitialAds.primaryAd);
        assertNotSame(ad, InterstitialAds.primaryAd);
    }

    @Test
    public void withoutAPrimaryAdTheYandexAdShowsFirst() {
        // The Yandex ad is loaded first, then the primary load is set to fail and the next call is
        // made a showing turn.
        InterstitialAds.loadYandex(activity, BooleanCallback.yandexLoaded);
        idle();
        assertNotNull(InterstitialAds.yandexAd);
        InterstitialAd.loadError = new LoadAdError(3, "no fill");
        InterstitialAds.alternating = true;

        // With no primary ad the Yandex ad is shown instead, and the action waits until it closes.
        InterstitialAds.showAlternating(activity, action);
        assertEquals(0, runs.get());
        idle();
        assertEquals(1, runs.get());
        // The primary reload made during the call failed with the set error, so the slot stays
        // empty.
        assertNull(InterstitialAds.primaryAd);
    }

    @Test
    public void withNoAdAtAllTheActionRunsAtOnceAndLoadsStart() {
        // Both loads fail and the call falls on a showing turn, so there is no ad to show.
        InterstitialAd.loadError = new LoadAdError(3, "no fill");
        InterstitialAdLoader.loadError = new AdRequestError(3, "no fill");
        InterstitialAds.alternating = true;

        InterstitialAds.showAlternating(activity, action);
        // The action ran without an ad and a Yandex load was started.
        assertEquals(1, runs.get());
        assertTrue(InterstitialAds.yandexLoading);
        idle();
        // The failed load clears the loading flag and leaves no ad.
        assertFalse(InterstitialAds.yandexLoading);
        assertNull(InterstitialAds.yandexAd);
    }

    @Test
    public void theSecondaryAdServesForFourHoursOnly() {
        List<Object> results = new ArrayList<>();
        // Collects each result showSecondary passes back: true when the ad was shown, false when
        // it was not.
        functions.BooleanCallback result = shown -> {
            results.add(shown);
            return Unit.INSTANCE;
        };
        InterstitialAds.loadSecondary(activity, BooleanCallback.secondaryLoaded);
        idle();
        InterstitialAd ad = InterstitialAds.secondaryAd;
        assertNotNull(ad);

        // Four hours is 4 × 60 × 60 × 1000 = 14,400,000 ms; a load time 60,000 ms less than that
        // in the past leaves the ad one minute short of the limit.
        InterstitialAds.secondaryLoadedTime = new Date().getTime() - 4 * 60 * 60 * 1000 + 60_000;
        // An ad still inside the limit is kept: loadSecondary leaves the same instance in place.
        InterstitialAds.loadSecondary(activity, BooleanCallback.secondaryLoaded);
        assertSame(ad, InterstitialAds.secondaryAd);
        InterstitialAds.showSecondary(activity, result);
        assertTrue(InterstitialAds.showing);
        // Dismissing the ad reports true.
        idle();
        assertEquals(List.of(true), results);

        // A load time exactly four hours back puts the ad at the limit.
        InterstitialAds.secondaryLoadedTime = new Date().getTime() - 4 * 60 * 60 * 1000;
        // At the limit nothing is shown and false is reported at once.
        InterstitialAds.showSecondary(activity, result);
        assertEquals(List.of(true, false), results);
        assertFalse(InterstitialAds.showing);
    }
}

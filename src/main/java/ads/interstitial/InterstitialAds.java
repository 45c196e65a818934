/*
 * Holds interstitial ads in static slots, two Google ones and one Yandex one, with a load and a
 * show call for each. A load reports true at once when its slot already holds a usable ad.
 * Otherwise it starts a request, and GoogleLoadCallback or YandexLoadListener fills the slot and
 * reports the result. A show displays the ad with a callback that empties the slot and reloads on
 * dismissal; with no usable ad it reports false and starts a load instead. The showing flag stops
 * the two Google slots from overlapping.
 */
package ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import functions.Action;
import functions.BooleanCallback;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoader;

import app.bindings.CallbackAdapter;

import java.util.Date;

import util.Preconditions;

public final class InterstitialAds {
    public static InterstitialAd primaryAd;
    public static InterstitialAd secondaryAd;
    public static long secondaryLoadedTime = 0;
    /**
     * Defaults to false, so the first showAlternating call skips the ad and the second shows it.
     */
    public static boolean alternating;

    public static boolean showing = false;
    /**
     * True from the start of a Yandex request until YandexLoadListener gets a result; loadYandex
     * ignores calls made meanwhile without invoking their callback.
     */
    public static boolean yandexLoading = false;
    public static com.yandex.mobile.ads.interstitial.InterstitialAd yandexAd;

    /**
     * Returns a width in density-independent pixels and falls back to the screen width while the
     * container has no width yet. Example: container width 0 and a 1080 px screen at density 2.625
     * give 1080 / 2.625 = 411.43, truncated to 411.
     */
    public static int getAdWidth(FrameLayout adContainerView, Activity activity) {
        float widthPixels;
        Display display;
        display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);
        widthPixels = adContainerView.getWidth();

        if (widthPixels == 0.0F) {
            widthPixels = (float) metrics.widthPixels;
        }

        return (int) (widthPixels / metrics.density);
    }

    public static final AdRequest adRequest = new AdRequest.Builder().build();

    public static void loadPrimary(Context context, final BooleanCallback adLoaded) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(adLoaded, "adLoaded");
        if(primaryAd != null) {
            adLoaded.invoke(true);
            return;
        }

        GoogleLoadCallback callback = new GoogleLoadCallback(0, adLoaded);
        InterstitialAd.load(context, "PRIMARY_INTERSTITIAL_AD_UNIT_ID", adRequest, callback);
    }

    public static void loadSecondary(Context context, final BooleanCallback adLoaded) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(adLoaded, "adLoaded");
        // Reuses the cached ad only while it is under four hours old (4 * 60 * 60 * 1000 =
        // 14,400,000 ms). An ad loaded three hours ago is reported at once; one loaded four hours
        // ago is replaced.
        if(secondaryAd != null && new Date().getTime() - secondaryLoadedTime < 4 * 60 * 60 * 1000) {
            adLoaded.invoke(true);
            return;
        }

        GoogleLoadCallback callback = new GoogleLoadCallback(1, adLoaded);
        InterstitialAd.load(context, "SECONDARY_INTERSTITIAL_AD_UNIT_ID", adRequest, callback);
    }


    public static void loadYandex(Context context, final BooleanCallback adLoaded) {
        Preconditions.checkNotNullParameter(context, "context");
        Preconditions.checkNotNullParameter(adLoaded, "adLoaded");
        if(yandexLoading)
            return;

        if (yandexAd != null) {
            adLoaded.invoke(true);
            return;
        }
        InterstitialAdLoader interstitialAdLoader = new InterstitialAdLoader(context);

        interstitialAdLoader.setAdLoadListener(new YandexLoadListener(adLoaded));
        interstitialAdLoader.loadAd(new AdRequestConfiguration.Builder("YANDEX_INTERSTITIAL_BLOCK_ID").build());
        yandexLoading = true;
    }

    public static void showPrimary(Activity activity, final BooleanCallback callback) {
        // While another Google interstitial is on screen, the call returns without invoking
        // callback.
        if(showing)
            return;

        if(primaryAd != null) {
            Preconditions.checkNotNull(primaryAd);
            primaryAd.setFullScreenContentCallback(new GoogleFullScreenCallback(activity, callback, 0));
            primaryAd.show(activity);
            return;
        }

        // With no ad yet, it starts a load for next time and tells the caller nothing was shown.
        loadPrimary(activity, ads.interstitial.BooleanCallback.primaryLoaded);
        callback.invoke(false);
    }

    public static void showAlternating(FragmentActivity activity, Action closed) {
        if(alternating)
            showPrimary(activity, new CallbackAdapter(2, activity, closed));
        else
            closed.invoke();

        // Flips after every call, whether or not the ad was shown.
        alternating = !alternating;
    }

    public static void showSecondary(Activity activity, final BooleanCallback callback) {
        // Uses the same four-hour rule as loadSecondary; a stale ad is not shown, and
        // loadSecondary then requests a new one.
        if(secondaryAd == null || new Date().getTime() - secondaryLoadedTime >= 4 * 60 * 60 * 1000) {
            callback.invoke(false);
            loadSecondary(activity, ads.interstitial.BooleanCallback.secondaryLoaded);
            return;
        }

        if(showing)
            return;

        Preconditions.checkNotNull(secondaryAd);
        secondaryAd.setFullScreenContentCallback(new GoogleFullScreenCallback(activity, callback, 1));
        secondaryAd.show(activity);
    }

    public static void showYandex(Activity activity, final BooleanCallback callback) {
        Preconditions.checkNotNullParameter(activity, "activity");

        if(yandexAd != null) {
            if(yandexAd != null) {
                yandexAd.setAdEventListener(new InterstitialEventListener(activity, callback));
            }
            com.yandex.mobile.ads.interstitial.InterstitialAd variable = yandexAd;
            if(variable != null) {
                variable.show(activity);
            }
        } else {
            loadYandex(activity, ads.interstitial.BooleanCallback.yandexLoaded);
            callback.invoke(false);
        }
    }
}

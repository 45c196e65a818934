/*
 * Handles the show events of the Yandex interstitial. On dismissal it detaches itself, empties the
 * shared slot, starts the next load and reports true to the caller of showYandex. A failed show
 * reports false and leaves the ad in place. Clicks, impressions and the shown event are ignored.
 */
package ads.interstitial;

import android.content.Context;

import functions.BooleanCallback;

import com.yandex.mobile.ads.common.AdError;
import com.yandex.mobile.ads.common.ImpressionData;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdEventListener;

import util.Preconditions;

public final class InterstitialEventListener implements InterstitialAdEventListener {
    public final BooleanCallback callback;
    public final Context context;

    @Override
    public final void onAdClicked() {
    }

    @Override
    public final void onAdDismissed() {
        InterstitialAd interstitialAd = InterstitialAds.yandexAd;
        if (interstitialAd != null) {
            interstitialAd.setAdEventListener(null);
        }
        // The slot must be null before loadYandex runs; otherwise loadYandex reports the old ad as
        // loaded and requests nothing.
        InterstitialAds.yandexAd = null;
        InterstitialAds.loadYandex(this.context, ads.interstitial.BooleanCallback.yandexReloaded);
        this.callback.invoke(Boolean.valueOf(true));
    }

    @Override
    public final void onAdFailedToShow(AdError adError) {
        Preconditions.checkNotNullParameter(adError, "p0");
        this.callback.invoke(Boolean.valueOf(false));
    }

    @Override
    public final void onAdImpression(ImpressionData impressionData) {
    }

    @Override
    public final void onAdShown() {
    }

    public InterstitialEventListener(Context context, BooleanCallback booleanCallback) {
        this.callback = booleanCallback;
        this.context = context;
    }
}

/*
 * Receives the result of a Yandex interstitial request started by loadYandex. It stores the ad, or
 * null on failure, in InterstitialAds.yandexAd and passes true or false to adLoaded.
 */
package ads.interstitial;

import functions.BooleanCallback;

import com.yandex.mobile.ads.common.AdRequestError;
import com.yandex.mobile.ads.interstitial.InterstitialAd;
import com.yandex.mobile.ads.interstitial.InterstitialAdLoadListener;

import util.Preconditions;

public final class YandexLoadListener implements InterstitialAdLoadListener {
    public final BooleanCallback adLoaded;

    @Override
    public final void onAdFailedToLoad(AdRequestError adRequestError) {
        Preconditions.checkNotNullParameter(adRequestError, "adRequestError");
        // Cleared on both outcomes, because while it is set loadYandex refuses new requests.
        InterstitialAds.yandexLoading = false;
        InterstitialAds.yandexAd = null;
        this.adLoaded.invoke(Boolean.valueOf(false));
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Preconditions.checkNotNullParameter(interstitialAd, "p0");
        InterstitialAds.yandexLoading = false;
        InterstitialAds.yandexAd = interstitialAd;
        // The callback runs after the slot is set, so it can show the ad straight away.
        this.adLoaded.invoke(Boolean.valueOf(true));
    }

    public YandexLoadListener(BooleanCallback booleanCallback) {
        this.adLoaded = booleanCallback;
    }
}

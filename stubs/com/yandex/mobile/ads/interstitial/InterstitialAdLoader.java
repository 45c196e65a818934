// Stand-in for Yandex Mobile Ads' InterstitialAdLoader (the SDK is not served): an ad loads on the
// main thread. A test may set loadError to make loads fail.
package com.yandex.mobile.ads.interstitial;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.yandex.mobile.ads.common.AdRequestConfiguration;
import com.yandex.mobile.ads.common.AdRequestError;

public final class InterstitialAdLoader {
    /** When set, every load fails with this error. */
    public static AdRequestError loadError;

    private InterstitialAdLoadListener listener;

    public InterstitialAdLoader(Context context) {
    }

    public void setAdLoadListener(InterstitialAdLoadListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequestConfiguration configuration) {
        InterstitialAdLoadListener target = listener;
        AdRequestError error = loadError;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (target == null) {
                return;
            }
            if (error != null) {
                target.onAdFailedToLoad(error);
            } else {
                target.onAdLoaded(new InterstitialAd(configuration.adUnitId));
            }
        });
    }
}

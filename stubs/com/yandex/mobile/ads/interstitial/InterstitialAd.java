// Stand-in for Yandex Mobile Ads' InterstitialAd (the SDK is not served): show() reports the ad
// shown and then dismissed, as if the user closed it at once; it draws nothing.
package com.yandex.mobile.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public final class InterstitialAd {
    private final String adUnitId;
    private InterstitialAdEventListener listener;

    InterstitialAd(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdEventListener(InterstitialAdEventListener listener) {
        this.listener = listener;
    }

    public void show(Activity activity) {
        InterstitialAdEventListener shown = listener;
        if (shown == null) {
            return;
        }
        shown.onAdShown();
        shown.onAdImpression(new com.yandex.mobile.ads.common.ImpressionData() {
        });
        new Handler(Looper.getMainLooper()).post(shown::onAdDismissed);
    }
}

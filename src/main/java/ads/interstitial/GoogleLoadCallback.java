/*
 * Receives the result of one Google interstitial load and stores it in InterstitialAds: type 0
 * fills primaryAd, and any other type fills secondaryAd and stamps secondaryLoadedTime. In both
 * cases adLoaded then gets true on success or false on failure. onAdLoaded hands both types to
 * onInterstitialLoaded, which does the branching.
 */
package ads.interstitial;

import functions.BooleanCallback;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.Date;

import util.Preconditions;

public final class GoogleLoadCallback extends InterstitialAdLoadCallback {
    public final int type;
    public final BooleanCallback adLoaded;

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
        switch (type) {
            case 0:
                Preconditions.checkNotNullParameter(loadAdError, "loadAdError");
                InterstitialAds.primaryAd = null;
                adLoaded.invoke(Boolean.valueOf(false));
                return;
            default:
                Preconditions.checkNotNullParameter(loadAdError, "loadAdError");
                InterstitialAds.secondaryAd = null;
                // Zero marks the secondary slot as stale, because the age check in InterstitialAds
                // computes now minus 0, which is far above its four-hour limit.
                InterstitialAds.secondaryLoadedTime = 0;
                adLoaded.invoke(Boolean.valueOf(false));
                return;
        }
    }

    public final void onInterstitialLoaded(InterstitialAd interstitialAd) {
        switch (type) {
            case 0:
                Preconditions.checkNotNullParameter(interstitialAd, "interstitialAd");
                InterstitialAds.primaryAd = interstitialAd;
                // adLoaded runs after the slot is filled, so a show it triggers finds the ad.
                adLoaded.invoke(Boolean.valueOf(true));
                return;
            default:
                Preconditions.checkNotNullParameter(interstitialAd, "interstitialAd");
                InterstitialAds.secondaryAd = interstitialAd;
                // Milliseconds since the epoch; loadSecondary and showSecondary treat the ad as
                // fresh for four hours from this moment.
                InterstitialAds.secondaryLoadedTime = new Date().getTime();
                adLoaded.invoke(Boolean.valueOf(true));
                return;
        }
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        switch (this.type) {
            case 0:
                onInterstitialLoaded(interstitialAd);
                return;
            default:
                onInterstitialLoaded(interstitialAd);
                return;
        }
    }

    public GoogleLoadCallback(int type, BooleanCallback adLoaded) {
        this.type = type;
        this.adLoaded = adLoaded;
    }
}

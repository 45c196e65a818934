/*
 * Receives the full-screen events of one Google interstitial and routes them by type: 0 for the
 * primary slot, 1 for the secondary slot, any other value for a mediation adapter. For the two
 * slots, dismissal empties the slot in InterstitialAds, clears the shared showing flag, starts the
 * next load and reports true. A failed show reports false, and a shown ad sets showing. For an
 * adapter, events go to its MediationInterstitialListener.
 */
package ads.interstitial;

import android.app.Activity;

import functions.BooleanCallback;

import com.google.ads.mediation.AbstractAdViewAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;

import util.Preconditions;

public final class GoogleFullScreenCallback extends FullScreenContentCallback {
    /**
     * Decides how host and listener are cast: with 0 or 1 they are an Activity and a
     * BooleanCallback, otherwise an AbstractAdViewAdapter and a MediationInterstitialListener.
     */
    public final int type;
    public final Object host;
    public final Object listener;

    @Override
    public final void onAdDismissedFullScreenContent() {
        switch (type) {
            case 0:
                // The slot is emptied before loadPrimary runs, because loadPrimary returns at once
                // while primaryAd is set. Showing is cleared before the listener runs so that a
                // show the listener starts is not blocked.
                InterstitialAds.primaryAd = null;
                InterstitialAds.showing = false;
                InterstitialAds.loadPrimary((Activity) host, ads.interstitial.BooleanCallback.primaryLoaded);
                ((BooleanCallback) listener).invoke(true);
                return;
            case 1:
                InterstitialAds.secondaryAd = null;
                InterstitialAds.showing = false;
                InterstitialAds.loadSecondary((Activity) host, ads.interstitial.BooleanCallback.secondaryLoaded);
                ((BooleanCallback) listener).invoke(true);
                return;
            default:
                ((MediationInterstitialListener) listener).onAdClosed((AbstractAdViewAdapter) host);
                return;
        }
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        switch (type) {
            case 0:
                Preconditions.checkNotNullParameter(adError, "adError");
                ((BooleanCallback) listener).invoke(false);
                return;
            case 1:
                Preconditions.checkNotNullParameter(adError, "adError");
                ((BooleanCallback) listener).invoke(false);
                return;
            default:
                super.onAdFailedToShowFullScreenContent(adError);
        }
    }

    @Override
    public final void onAdShowedFullScreenContent() {
        switch (type) {
            case 0:
                InterstitialAds.showing = true;
                return;
            case 1:
                InterstitialAds.showing = true;
                return;
            default:
                ((MediationInterstitialListener) listener).onAdOpened((AbstractAdViewAdapter) host);
                return;
        }
    }

    public GoogleFullScreenCallback(AbstractAdViewAdapter abstractAdViewAdapter, MediationInterstitialListener mediationInterstitialListener) {
        this.type = 2;
        this.host = abstractAdViewAdapter;
        this.listener = mediationInterstitialListener;
    }

    public GoogleFullScreenCallback(Activity activity, BooleanCallback booleanCallback, int type) {
        this.type = type;
        this.host = activity;
        this.listener = booleanCallback;
    }
}

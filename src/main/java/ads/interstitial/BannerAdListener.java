package ads.interstitial;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

/**
 * The post screen's banner listener: the banner's container shows only while it holds a loaded ad.
 */
public final class BannerAdListener extends AdListener {
    public final FrameLayout container;
    public final Activity activity;

    public BannerAdListener(FrameLayout container, Activity activity) {
        this.container = container;
        this.activity = activity;
    }

    @Override
    public final void onAdLoaded() {
        container.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError error) {
        container.setVisibility(View.GONE);
    }
}

/*
 * Defers setting up and loading an anchored adaptive banner until its container has been laid out,
 * so the container's width can be measured. A shared BooleanRef makes the setup run only once.
 */
package ads.interstitial

import android.app.Activity
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.fragment.app.FragmentActivity

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

import kotlin.jvm.internal.Ref

class BannerLayoutListener(
    @JvmField val initialLayoutComplete: Ref.BooleanRef,
    @JvmField val adView: AdView,
    @JvmField val bannerLayout: FrameLayout,
    activity: FragmentActivity
    ) : ViewTreeObserver.OnGlobalLayoutListener {

    @JvmField
    val activity: Activity = activity

    override fun onGlobalLayout() {
        // Global layout fires on every layout pass, so the flag is set first and later passes skip
        // loading again.
        if (!initialLayoutComplete.element) {
            initialLayoutComplete.element = true
            adView.adUnitId = "ca-app-pub-0000000000000000/0000000000"
            val adRequest = InterstitialAds.adRequest
            // The size depends on the measured container width and the current orientation, which
            // is why it is worked out inside the layout callback.
            val adSize =
                AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                    activity,
                    InterstitialAds.getAdWidth(
                        bannerLayout,
                        activity
                    )
                )
            adView.adSize = adSize
            adView.loadAd(adRequest)
        }
    }
}

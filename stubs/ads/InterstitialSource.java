// Stands in for an ad SDK's interstitial ad source; CompatUtils.toDto maps it to an
// InterstitialAdUnit.
package ads;

import com.bumptech.glide.CompatUtils;

public final class InterstitialSource extends CompatUtils {
    public final String value;

    public InterstitialSource(String value) {
        this.value = value;
    }
}

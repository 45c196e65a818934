// Stands in for an ad SDK's banner ad source; CompatUtils.toDto maps it to a BannerAdUnit.
package ads;

import com.bumptech.glide.CompatUtils;

public final class BannerSource extends CompatUtils {
    public final String value;

    public BannerSource(String value) {
        this.value = value;
    }
}

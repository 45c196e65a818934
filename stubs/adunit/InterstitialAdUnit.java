// Stands in for an ad SDK's interstitial ad unit data: its ad unit value.
package adunit;

import filter.Filter;

public final class InterstitialAdUnit extends Filter {
    public final String value;

    public InterstitialAdUnit(String value) {
        this.value = value;
    }
}

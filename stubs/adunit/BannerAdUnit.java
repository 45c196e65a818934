// Stands in for an ad SDK's banner ad unit data: its ad unit value.
package adunit;

import filter.Filter;

public final class BannerAdUnit extends Filter {
    public final String value;

    public BannerAdUnit(String value) {
        this.value = value;
    }
}

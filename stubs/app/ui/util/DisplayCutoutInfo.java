// Stands in for AndroidX Core's DisplayCutoutCompat: the platform cutout, compared by value.
package app.ui.util;

import android.view.DisplayCutout;

import java.util.Objects;

public final class DisplayCutoutInfo {
    public final DisplayCutout cutout;

    public DisplayCutoutInfo(DisplayCutout cutout) {
        this.cutout = cutout;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof DisplayCutoutInfo && Objects.equals(cutout, ((DisplayCutoutInfo) other).cutout);
    }

    @Override
    public int hashCode() {
        return cutout == null ? 0 : cutout.hashCode();
    }
}

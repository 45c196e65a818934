// Stands in for Material's ViewUtils.RelativePadding as the bundled code reads it: the start, end
// and bottom padding.
package com.google.android.material.internal;

public final class RelativePadding {
    public final int start;
    public final int end;
    public final int bottom;

    public RelativePadding(int start, int end, int bottom) {
        this.start = start;
        this.end = end;
        this.bottom = bottom;
    }
}

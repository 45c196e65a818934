// Stands in for Material's ViewUtils.RelativePadding as the bundled code reads it: a = start,
// b = end, c = bottom padding.
package com.google.android.material.internal;

public final class n_2 {
    public final int a;
    public final int b;
    public final int c;

    public n_2(int start, int end, int bottom) {
        a = start;
        b = end;
        c = bottom;
    }
}

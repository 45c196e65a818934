// Stands in for a class that R8 merged from several libraries' static helpers. Add only the
// members you call.
package com.bumptech.glide;

import android.view.View;

import java.io.IOException;
import java.io.UncheckedIOException;

public final class e_2 {
    private e_2() {
    }

    /** Material ViewUtils.isLayoutRtl. */
    public static boolean o(View view) {
        return view.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL;
    }

    /** Rethrows e unchecked. */
    public static void a(IOException e) {
        throw new UncheckedIOException(e);
    }
}

// Stands in for an R8 bag of static members from several bundled libraries. Each member keeps its
// own meaning; add only the static members your files call.
package com.bumptech.glide;

import android.os.Looper;

public final class c_2 {
    private c_2() {
    }

    /**
     * AndroidX Emoji2's EmojiExclusions: the emoji sequences the platform draws itself
     * (android.text.EmojiConsistency, looked up by reflection); empty when there is none.
     */
    public static java.util.Set<int[]> r() {
        try {
            Object set = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet").invoke(null);
            if (!(set instanceof java.util.Set)) {
                return java.util.Collections.emptySet();
            }
            for (Object item : (java.util.Set<?>) set) {
                if (!(item instanceof int[])) {
                    return java.util.Collections.emptySet();
                }
            }
            return (java.util.Set<int[]>) set;
        } catch (Throwable t) {
            return java.util.Collections.emptySet();
        }
    }

    /** DivKit's Assert.assertMainThread: variable observers are told only on the main thread. */
    public static void d() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Not on the main thread");
        }
    }
}

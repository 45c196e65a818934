// Stands in for a static helper class that R8 merged from several libraries (OMID and ad SDK
// helpers). Each member is what its callers use it as.
package com.google.android.play.core.assetpacks;

public final class u0 {
    private u0() {
    }

    /** The Mintegral mediation adapter's createAdapterError(code, message). */
    public static com.google.android.gms.ads.AdError o(int code, String message) {
        return new com.google.android.gms.ads.AdError(code, message);
    }

    /** OMID's error log. */
    public static void g(String message, Exception e) {
        android.util.Log.e("OMIDLIB", message, e);
    }
}

// Stand-in for Yandex Mobile Ads' MobileAds (the SDK is not served): initializing reports
// completion at once.
package com.yandex.mobile.ads.common;

import android.content.Context;

public final class MobileAds {
    private MobileAds() {
    }

    public static void initialize(Context context, InitializationListener listener) {
        listener.onInitializationCompleted();
    }
}

// Stands in for the Yandex-bundled player's empty session release (a no-op).
package com.monetization.ads.exo.drm;

public final class v_2 {
    private v_2() {
    }

    public static void a() {
    }
}

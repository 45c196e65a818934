// Stands in for the Yandex-bundled player's DrmSessionManager.
package com.monetization.ads.exo.drm;

public final class g_2 {
    private g_2() {
    }

    /** DrmSessionReference: release() gives the session back. */
    public interface b_2 {
        void release();
    }
}

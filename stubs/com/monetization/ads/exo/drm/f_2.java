// Stands in for the Yandex-bundled player's DrmSessionEventListener.EventDispatcher.
package com.monetization.ads.exo.drm;

public final class f_2 {
    private f_2() {
    }

    /** One DRM session event listener: a() delivers the event. */
    public interface a_2 {
        void a();
    }
}

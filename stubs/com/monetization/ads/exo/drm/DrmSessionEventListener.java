// Stands in for one listener of the Yandex-bundled player's DrmSessionEventListener
// EventDispatcher: onDrmEvent() delivers the event.
package com.monetization.ads.exo.drm;

public interface DrmSessionEventListener {
    void onDrmEvent();
}

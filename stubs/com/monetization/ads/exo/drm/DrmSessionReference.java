// Stands in for the Yandex-bundled player's DrmSessionManager.DrmSessionReference: release() gives
// the session back.
package com.monetization.ads.exo.drm;

public interface DrmSessionReference {
    void release();
}

// Stands in for the Yandex-bundled player's ExoMediaDrm and its Provider. The ad SDK's player is
// not rebuilt: this media DRM only remembers the scheme it was made for.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public class ExoMediaDrm {
    public final UUID uuid;

    public ExoMediaDrm(UUID uuid) {
        this.uuid = uuid;
    }

    /** Makes a media DRM for a scheme. */
    public interface Provider {
        ExoMediaDrm acquireExoMediaDrm(UUID uuid);
    }
}

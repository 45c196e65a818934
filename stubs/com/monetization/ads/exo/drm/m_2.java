// Stands in for the Yandex-bundled player's ExoMediaDrm and its Provider (c_2). The ad SDK's
// player is not rebuilt: this media DRM only remembers the scheme it was made for.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public class m_2 {
    public final UUID uuid;

    public m_2(UUID uuid) {
        this.uuid = uuid;
    }

    /** ExoMediaDrm.Provider: makes a media DRM for a scheme. */
    public interface c_2 {
        m_2 a(UUID uuid);
    }
}

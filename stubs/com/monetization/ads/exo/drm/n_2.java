// Stands in for the Yandex-bundled player's FrameworkMediaDrm factory.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public final class n_2 {
    private n_2() {
    }

    public static m_2 d(UUID uuid) {
        return new m_2(uuid);
    }
}

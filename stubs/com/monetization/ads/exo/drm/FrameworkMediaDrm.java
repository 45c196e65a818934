// Stands in for the Yandex-bundled player's FrameworkMediaDrm factory.
package com.monetization.ads.exo.drm;

import java.util.UUID;

public final class FrameworkMediaDrm {
    private FrameworkMediaDrm() {
    }

    public static ExoMediaDrm newInstance(UUID uuid) {
        return new ExoMediaDrm(uuid);
    }
}

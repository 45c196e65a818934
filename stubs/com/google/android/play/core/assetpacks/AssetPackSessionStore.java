// Stands in for Play Core asset delivery's session store: sessions by id.
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

public final class AssetPackSessionStore {
    public final Map sessions = new HashMap();
}

// Stands in for Play Core asset delivery's session store: d maps session ids to sessions (n0_2).
package com.google.android.play.core.assetpacks;

import java.util.HashMap;
import java.util.Map;

public final class q0_2 {
    public final Map d = new HashMap();
}

/*
 * Builds a set of configuration slots from the inherited newSlot. The first slot is created but
 * not kept, and the cache slot gets a ConcurrentHashMap. The last slot receives defaults: the
 * content retry timeout -1 and the retry backoff list 0, 500, 10000 and 2.0.
 */
package app.core;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class PlacementConfig extends BaseConfig {
    public static final Map emptyMap = Collections.unmodifiableMap(new HashMap());
    public final ConfigSlot placementConfig;
    public final ConfigSlot cacheConfig;
    public final ConfigSlot retryConfig;
    public final ConfigSlot refreshConfig;

    public PlacementConfig() {
        newSlot();
        this.placementConfig = newSlot();
        this.cacheConfig = newSlot();
        this.cacheConfig.values = new ConcurrentHashMap();
        this.retryConfig = newSlot();
        this.refreshConfig = newSlot();
        ConfigSlot contentSlot = newSlot();
        HashMap map = new HashMap();
        map.put("placement_request_content_retry_timeout", -1);
        map.put("placement_request_content_retry_backoff", Arrays.asList(0L, 500L, 10000L, Double.valueOf(2.0d)));
        contentSlot.values = map;
    }
}

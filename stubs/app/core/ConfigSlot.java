// Stands in for one layer of the ad SDK's configuration: its values by key.
package app.core;

import java.util.HashMap;
import java.util.Map;

public final class ConfigSlot {
    public Map values = new HashMap();
}

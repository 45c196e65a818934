// Stands in for the ad SDK's layered configuration: slots in the order they were made.
package app.core;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseConfig {
    public final List<ConfigSlot> slots = new ArrayList<>();

    /** A new empty slot, placed after the existing ones. */
    public final ConfigSlot newSlot() {
        ConfigSlot slot = new ConfigSlot();
        slots.add(slot);
        return slot;
    }
}

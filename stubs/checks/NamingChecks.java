// Stands in for kotlinx.serialization's check of a Json's naming options against a descriptor
// (naming strategy, case-insensitive enums) made before a names map is built.
package checks;

import descriptors.Descriptor;
import json.JsonFormat;

public final class NamingChecks {
    private NamingChecks() {
    }

    /** The stand-in Json has no naming strategy and no case-insensitive enums, so every
     *  descriptor passes; a descriptor is still required. */
    public static void verify(Descriptor descriptor, JsonFormat json) {
        if (descriptor == null || json == null) throw new NullPointerException("descriptor");
    }
}

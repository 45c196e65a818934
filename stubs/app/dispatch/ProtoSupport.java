// Stands in for Wire's Internal helpers inside the ad SDK's bundled protobuf runtime. Validation
// and DispatchHub were this class under other names; their callers point here.
package app.dispatch;

import app.core.CopyOnWriteList;
import java.util.Collections;

public final class ProtoSupport {
    private ProtoSupport() {
    }

    /** An empty list for a repeated field, copied on its first change. */
    public static CopyOnWriteList newMutableList() {
        return new CopyOnWriteList(Collections.emptyList());
    }

    /** Throws, naming each required field whose value (given in value, name pairs) is null. */
    public static void missingRequiredFields(Object... valuesAndNames) {
        StringBuilder missing = new StringBuilder();
        for (int i = 0; i < valuesAndNames.length; i += 2) {
            if (valuesAndNames[i] == null) {
                missing.append(missing.length() > 0 ? ", " : "").append(valuesAndNames[i + 1]);
            }
        }
        throw new IllegalStateException("Required fields not set: " + missing);
    }
}

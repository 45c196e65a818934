// Stands in for the bundled library's global switch that picks FieldDescriptors' presets; the
// library leaves it off unless its host turns it on.
package runtime;

public final class RuntimeFlags {
    public static boolean ENABLED;

    private RuntimeFlags() {
    }
}

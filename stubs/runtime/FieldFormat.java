// Stands in for the bundled library's field format: a type and a mode, as FieldDescriptors builds
// them.
package runtime;

import errors.FieldFormatType;

public final class FieldFormat {
    public final FieldFormatType type;
    public final int mode;

    public FieldFormat(FieldFormatType type, int mode) {
        this.type = type;
        this.mode = mode;
    }
}

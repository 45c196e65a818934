// Stands in for the bundled library's format options: a mode and an option, as FieldDescriptors
// builds them.
package format;

import errors.FieldFormatOption;

public final class FormatOptions {
    public final int mode;
    public final FieldFormatOption option;

    public FormatOptions(int mode, FieldFormatOption option) {
        this.mode = mode;
        this.option = option;
    }
}

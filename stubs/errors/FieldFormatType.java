// Stands in for the bundled library's type enum that FieldDescriptors' presets name.
package errors;

public enum FieldFormatType {
    PRIMARY,
    SECONDARY
}

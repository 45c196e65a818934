// Stands in for the bundled library's option enum that FieldDescriptors' presets name.
package errors;

public enum FieldFormatOption {
    PRIMARY,
    SECONDARY
}

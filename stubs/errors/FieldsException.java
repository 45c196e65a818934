// Stands in for kotlinx.serialization's SerializationException, the base of its errors.
package errors;

public class FieldsException extends IllegalArgumentException {
    public FieldsException(String message) {
        super(message);
    }

    public FieldsException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stands in for DivKit's StoredValuesActionException-like error of the stored-values
// store; code 1 is a value that does not parse, 2 a bad colour.
package storage;

public final class StoredValueException extends RuntimeException {
    public final int code;

    public StoredValueException(String message, Throwable cause, int code) {
        super(message, cause);
        this.code = code;
    }
}

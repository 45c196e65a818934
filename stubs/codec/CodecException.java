// Stands in for kotlinx.serialization.json's JsonException; mode is Kotlin's default-argument mask.
package codec;

import errors.FieldsException;

public class CodecException extends FieldsException {
    public CodecException(String message, int mode) {
        super(message);
    }
}

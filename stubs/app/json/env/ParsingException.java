// Stands in for DivKit's ParsingException: why a JSON field could not be read.
package app.json.env;

public class ParsingException extends RuntimeException {
    /**
     * This stub has only three reasons, whereas DivKit's ParsingExceptionReason also has others,
     * such as MISSING_TEMPLATE and JSON_ERROR.
     */
    public enum Reason { MISSING_VALUE, INVALID_VALUE, TYPE_MISMATCH }

    public final Reason reason;

    public ParsingException(Reason reason, String message, Throwable cause) {
        super(message, cause);
        this.reason = reason;
    }

    public static ParsingException missingValue(String key) {
        return new ParsingException(Reason.MISSING_VALUE, "Value for key '" + key + "' is missing", null);
    }

    public static ParsingException invalidValue(String key, Object value, Throwable cause) {
        return new ParsingException(Reason.INVALID_VALUE, "Value '" + value + "' for key '" + key + "' is not valid", cause);
    }

    public static ParsingException typeMismatch(String key, Object value, Throwable cause) {
        return new ParsingException(Reason.TYPE_MISMATCH, "Value '" + value + "' for key '" + key + "' has wrong type "
                + value.getClass().getName(), cause);
    }
}

// Stands in for DivKit's ParsingException (also named parsing.ParsingError in the bundled code): a
// value that could not be read, with its reason.
package exceptions;

public class ExpressionException extends RuntimeException {
    public final ExpressionErrorReason reason;
    public final Object source;
    public final String jsonSummary;

    /** Kotlin's default-argument form; mask marks the arguments left at their defaults. */
    public ExpressionException(ExpressionErrorReason reason, String message, Throwable cause, Object source, String jsonSummary, int mask) {
        super(message, cause);
        this.reason = reason;
        this.source = source;
        this.jsonSummary = jsonSummary;
    }

    public ExpressionException(ExpressionErrorReason reason, String message) {
        this(reason, message, null, null, null, 28);
    }
}

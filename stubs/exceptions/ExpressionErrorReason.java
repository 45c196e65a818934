// Stands in for DivKit's ParsingExceptionReason (also named parsing.ParsingErrorType in the bundled
// code): why a value could not be read.
package exceptions;

public enum ExpressionErrorReason {
    MISSING_VALUE,
    MISSING_VARIABLE
}

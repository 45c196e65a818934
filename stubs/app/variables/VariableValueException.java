// Stands in for DivKit's VariableMutationException: a value a variable cannot take.
package app.variables;

public class VariableValueException extends RuntimeException {
    public VariableValueException(String message) {
        super(message);
    }

    public VariableValueException(String message, Throwable cause) {
        super(message, cause);
    }
}

// Stands in for DivKit's VariableDeclarationException: a variable declared twice.
package variable;

public class DeclarationException extends RuntimeException {
    public DeclarationException(String message, Throwable cause) {
        super(message, cause);
    }
}

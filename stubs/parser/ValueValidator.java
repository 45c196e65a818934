// Stands in for DivKit's ValueValidator: checks one parsed value.
package parser;

public interface ValueValidator {
    boolean validate(Object value);
}

// Stands in for DivKit's CardErrorTransformer: turns a card's storage errors into reportable ones.
package errors;

public interface ErrorTransformer {
}

// Stands in for DivKit's evaluable FunctionProvider: the built-in functions expressions may call.
package functions;

public interface FunctionProvider {
}

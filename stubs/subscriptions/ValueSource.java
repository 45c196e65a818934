// Stands in for DivKit's ExpressionsRuntimeProvider: where a two-way binder gets its card's
// variables.
package subscriptions;

public interface ValueSource {
}

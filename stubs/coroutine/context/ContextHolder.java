// Stands in for a type of the class R8 merged into GifDecoder (its four-argument constructor,
// which nothing calls).
package coroutine.context;

public final class ContextHolder {
}

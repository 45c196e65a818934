// Stands in for the future that androidx.concurrent's CallbackToFutureAdapter hands out: it wraps
// the FutureBase that holds the value.
package futures;

public final class ResolvableFuture {
    public final FutureBase delegate = new FutureBase();
}

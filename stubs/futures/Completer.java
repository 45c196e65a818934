// Stands in for androidx.concurrent's CallbackToFutureAdapter.Completer, with the fields that the
// bundled code reaches.
package futures;

public final class Completer {
    public Object tag;
    public ResolvableFuture future;
    public Object cancellationFuture;
    public boolean attemptedSetting;
}

// Stands in for DivKit's com.yandex.div.core.Disposable (also named util.ClosableHandle and
// core.Disposable in the bundled code): a subscription that close() ends.
package common;

public interface Disposable extends java.io.Closeable {
    /** A subscription with nothing to end. */
    Disposable NULL = () -> { };

    @Override
    void close();
}

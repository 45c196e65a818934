// Stands in for Glide's SingletonConnectivityReceiver.FrameworkConnectivityMonitor.
package monitor;

public interface NetworkMonitor {
    boolean register();

    void unregister();
}

// Stands in for Glide's ConnectivityMonitor.ConnectivityListener.
package monitor;

public interface ConnectivityListener {
    void onConnectivityChanged(boolean isConnected);
}

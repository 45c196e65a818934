// Stands in for the ConnectivityManager.NetworkCallback of Glide's
// FrameworkConnectivityMonitorPostApi24 (kind 2; owner is the app.text.ViewBinder in mode 3):
// each change is posted to the main thread, and the listener hears when the state flips.
package network;

import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import app.text.ViewBinder;
import monitor.ConnectivityListener;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final Object owner;
    public final int kind;

    public DefaultNetworkCallback(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAvailable(Network network) {
        post(true);
    }

    @Override
    public void onLost(Network network) {
        post(false);
    }

    private void post(boolean connected) {
        new Handler(Looper.getMainLooper()).post(() -> {
            ViewBinder monitor = (ViewBinder) owner;
            boolean was = monitor.closed;
            monitor.closed = connected;
            if (was != connected) {
                ((ConnectivityListener) monitor.entry).onConnectivityChanged(connected);
            }
        });
    }
}

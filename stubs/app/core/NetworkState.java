// Stands in for the ad SDK's connect-outcome publisher: observers get Boolean.TRUE when a connect
// succeeded, FALSE when it failed.
package app.core;

import java.util.Observable;

public final class NetworkState extends Observable {
    public static final NetworkState observable = new NetworkState();

    @Override
    public synchronized void setChanged() {
        super.setChanged();
    }
}

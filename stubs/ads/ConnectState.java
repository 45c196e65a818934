// Stands in for the ad SDK's (Tapjoy's) connection state: whether the SDK counts as connected.
package ads;

public final class ConnectState {
    public static volatile boolean connected;

    private ConnectState() {
    }

    public static void update(boolean isConnected) {
        connected = isConnected;
    }
}

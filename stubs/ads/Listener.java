// Stands in for the ad SDK's connect listener (TJConnectListener).
package ads;

public abstract class Listener {
    public abstract void onError(int code, String message);

    public abstract void onFinish();
}

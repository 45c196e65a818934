// Stands in for the ad SDK's connect state machine (1 idle, 3 connecting, 4 waiting to retry,
// 5 connected). ads.AdWorker's kind 1 runs its connect-and-retry loop; ServiceCallback reports to
// it. config and pendingConfig hold a connect config.
package app.core;

import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

public final class ConnectionManager {
    public final ReentrantLock lock = new ReentrantLock();
    /** Signalled (under lock) when the network comes back, to cut a retry wait short. */
    public final Condition retryCondition = lock.newCondition();
    public volatile int state = 1;
    public ConnectConfig config;
    public ConnectConfig pendingConfig;
    public Object handler;
    public long retryDelay;
    /** The running connect loop, if any. */
    public Runnable worker;

    public void setState(int state) {
        this.state = state;
    }

    public void onConnected() {
        TapjoyLog.log("TapjoyConnect", "Connect success", 4);
    }

    public static void reportFailure(ConnectionManager manager, int code, String message) {
        TapjoyLog.logError("TapjoyConnect", "Connect failure " + code + ": " + message);
    }
}

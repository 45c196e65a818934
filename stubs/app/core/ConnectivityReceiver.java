// Stands in for the ad SDK's connectivity receiver: a network change wakes the connect loop
// (AdWorker kind 1) from its retry wait.
package app.core;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.AdWorker;

public final class ConnectivityReceiver extends BroadcastReceiver {
    public final AdWorker owner;

    public ConnectivityReceiver(AdWorker owner) {
        this.owner = owner;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionManager manager = (ConnectionManager) owner.target;
        manager.lock.lock();
        try {
            manager.retryCondition.signal();
        } finally {
            manager.lock.unlock();
        }
    }
}

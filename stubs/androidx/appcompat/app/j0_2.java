// Stands in for a class that R8 merged from several libraries' BroadcastReceivers; kind picks the
// role. Kind 6 is the ad SDK's connectivity receiver: a network change wakes the connect loop
// (AdWorker kind 1) from its retry wait. Add only the members you call.
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ads.AdWorker;
import app.core.ConnectionManager;

public final class j0_2 extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public j0_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectionManager manager = (ConnectionManager) ((AdWorker) owner).target;
        manager.lock.lock();
        try {
            manager.retryCondition.signal();
        } finally {
            manager.lock.unlock();
        }
    }
}

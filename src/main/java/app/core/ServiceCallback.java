/*
 * Forwards listener results to a ConnectionManager: an error goes to reportFailure with its code
 * and message, and finishing sets state 5 and then calls onConnected.
 */
package app.core;

import ads.Listener;

public final class ServiceCallback extends Listener {

    public final ConnectionManager owner;

    public ServiceCallback(ConnectionManager owner) {
        super();
        this.owner = owner;
    }

    @Override
    public final void onError(int errorCode, String errorMsg) {
        ConnectionManager.reportFailure(this.owner, errorCode, errorMsg);
    }

    @Override
    public final void onFinish() {
        ConnectionManager mgr = this.owner;
        mgr.setState(5);
        mgr.onConnected();
    }
}

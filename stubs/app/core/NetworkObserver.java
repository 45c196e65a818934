// Stands in for the ad SDK's one-shot connect-outcome observer: it hands the outcome to the
// connect loop (AdWorker kind 1), stops observing and opens the loop's latch.
package app.core;

import ads.AdWorker;

import java.util.Observable;
import java.util.Observer;
import java.util.concurrent.CountDownLatch;

public final class NetworkObserver implements Observer {
    public final AdWorker worker;
    public final CountDownLatch latch;

    public NetworkObserver(AdWorker worker, CountDownLatch latch) {
        this.worker = worker;
        this.latch = latch;
    }

    @Override
    public void update(Observable observable, Object outcome) {
        worker.signaled = Boolean.TRUE.equals(outcome);
        observable.deleteObserver(this);
        latch.countDown();
    }
}

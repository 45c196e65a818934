// Stands in for DivKit's ErrorModel binding: its subscription holder keeps the collectors (a),
// the current subscription (e) and the observer (f).
package errors;

public class ErrorBinder {
    public final SubscriptionHolder subscriptionHolder = new SubscriptionHolder();

    public static class SubscriptionHolder {
        public ErrorCollectorRegistry a = new ErrorCollectorRegistry();
        public Object e;
        public Object f;
    }
}

// Stands in for the ad SDK's holder of a placement's state, told when content is ready.
package callback;

public final class AdStateHolder {
    public Object state;
}

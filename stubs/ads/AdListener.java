// Stands in for the ad SDK's pre-render listener of an ad unit.
package ads;

public interface AdListener {
    void onPreloadRequest(int reason);
}

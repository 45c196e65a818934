// Stands in for the ad SDK's listener of in-app content: shown, dismissed, completed or failed.
package app.core;

public abstract class ResultCallback {
    public abstract void onError(String contentName, String contentId, Result result);

    public abstract void onCompleted(String contentName, Result result);

    public abstract void onDismissed(String contentName);

    public abstract void onShown(String contentName);
}

// Stands in for OMID's empty-state task, queued when no ad view is visible; the stand-in has no
// ad sessions to clear.
package fetchqueue;

import app.tapjoy.TapjoyAppSettings;

public final class FetchResetRunnable extends fetch.FetchTask {
    public final TapjoyAppSettings publisher;

    public FetchResetRunnable(TapjoyAppSettings publisher) {
        this.publisher = publisher;
    }

    @Override
    protected Object doInBackground(Object... params) {
        return null;
    }
}

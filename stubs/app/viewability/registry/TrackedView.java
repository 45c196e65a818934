// Stands in for the ad-viewability SDK's (OMID's) friendly obstruction record: a view over an ad
// that does not count as hiding it.
package app.viewability.registry;

import android.view.View;

import java.lang.ref.WeakReference;

public final class TrackedView {
    public final WeakReference<View> viewRef;

    public TrackedView(View view) {
        this.viewRef = new WeakReference<>(view);
    }
}

// Stands in for OMID's AdSession: the ad view it measures, held weakly.
package tracked;

import android.view.View;

import java.lang.ref.WeakReference;

public final class TrackedView {
    public final WeakReference viewRef;

    public TrackedView(View view) {
        this.viewRef = new WeakReference(view);
    }
}

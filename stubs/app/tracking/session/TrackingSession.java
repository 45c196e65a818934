// Stands in for the second bundled copy of the ad-viewability SDK's (OMID's) AdSessionInternal:
// one measured ad, its view, whether it started and finished, and its obstructions (which this
// older copy never records).
package app.tracking.session;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class TrackingSession {
    public final String id;
    public final WeakReference<View> adViewRef;
    public boolean started;
    public boolean finished;
    public final Obstructions obstructions = new Obstructions();

    public TrackingSession(String id, View adView) {
        this.id = id;
        this.adViewRef = new WeakReference<>(adView);
    }

    /** The session's obstructions, always empty in this copy. */
    public static final class Obstructions {
        public final ArrayList items = new ArrayList();
    }
}

// Stands in for the ad-viewability SDK's (OMID's) AdSessionInternal: one measured ad, its view,
// whether it started and finished, and its friendly obstructions.
package app.viewability.session;

import android.view.View;

import app.viewability.registry.TrackedView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class AdSession {
    public final String id;
    public final WeakReference<View> adViewRef;
    public boolean started;
    public boolean finished;
    public final Obstructions obstructions = new Obstructions();

    public AdSession(String id, View adView) {
        this.id = id;
        this.adViewRef = new WeakReference<>(adView);
    }

    /** The session's friendly obstructions. */
    public static final class Obstructions {
        public final ArrayList<TrackedView> items = new ArrayList<>();
    }
}

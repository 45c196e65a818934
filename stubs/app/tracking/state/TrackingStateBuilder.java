// Stands in for the second bundled copy of the ad-viewability SDK's (OMID's) root view processor:
// a view's state (the screen when null) and the walk of the tree under it.
package app.tracking.state;

import android.view.View;

import app.tracking.walker.TrackingWalker;

import org.json.JSONObject;

public interface TrackingStateBuilder {
    JSONObject build(View view);

    void buildTree(View view, JSONObject state, TrackingWalker walker, boolean topLevel, boolean deep);
}

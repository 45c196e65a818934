// Stands in for the second OMID copy's root processor (kind 24 of an R8-merged class): the state
// of the screen, and a walk that starts from the visible root views; pool is its view processor.
package support;

import android.view.View;

import org.json.JSONObject;

import app.tracking.state.TrackingStateBuilder;
import app.tracking.walker.TrackingWalker;
import jsonutil.JsonFactory;

public final class BoundWrapper implements TrackingStateBuilder {
    public final ViewStateReader pool;
    public final int kind;

    public BoundWrapper(ViewStateReader pool, int kind) {
        this.pool = pool;
        this.kind = kind;
    }

    @Override
    public JSONObject build(View view) {
        return JsonFactory.create(0, 0, 0, 0);
    }

    @Override
    public void buildTree(View view, JSONObject state, TrackingWalker walker, boolean topLevel, boolean deep) {
    }
}

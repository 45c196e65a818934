// Stands in for OMID's IAdViewProcessor: a view's state as JSON, and the walk over the
// views to measure.
package viewstate;

import android.view.View;

import org.json.JSONObject;

public interface ViewRecord {
    JSONObject buildDeviceInfo(View view);

    void collectVisibleViews(View view, JSONObject state, ViewCollector collector, boolean topLevel, boolean deep);
}

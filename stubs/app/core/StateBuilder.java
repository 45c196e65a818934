// Stands in for the ad-viewability SDK's (OMID's) root view processor as ScheduledTask calls it:
// build() is the processor's state of a view (the screen when null).
package app.core;

import android.view.View;

import org.json.JSONObject;

import viewstate.ViewRecord;

public interface StateBuilder extends ViewRecord {
    default JSONObject build(View view) {
        return buildDeviceInfo(view);
    }
}

// Stands in for the second OMID copy's view processor: a view's position and size on screen as
// JSON (the screen's size when view is null).
package support;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

public final class ViewStateReader {
    public JSONObject read(View view) {
        JSONObject state = new JSONObject();
        try {
            if (view == null) {
                DisplayMetrics metrics = Resources.getSystem().getDisplayMetrics();
                state.put("x", 0).put("y", 0).put("width", metrics.widthPixels).put("height", metrics.heightPixels);
            } else {
                int[] location = new int[2];
                view.getLocationOnScreen(location);
                state.put("x", location[0]).put("y", location[1]).put("width", view.getWidth()).put("height", view.getHeight());
            }
        } catch (JSONException e) {
            app.viewability.OmidLog.error("Error with creating viewStateObject", e);
        }
        return state;
    }
}

// Stands in for the ad-viewability SDK's (OMID's) JSON helpers for view-state trees.
package app.viewability.json;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AdJson {
    private AdJson() {
    }

    /** Adds child to parent's childViews. */
    public static void addChild(JSONObject parent, JSONObject child) {
        try {
            JSONArray children = parent.optJSONArray("childViews");
            if (children == null) {
                children = new JSONArray();
                parent.put("childViews", children);
            }
            children.put(child);
        } catch (JSONException e) {
            app.viewability.OmidLog.error("Error with adding child view", e);
        }
    }

    /** Marks state with the time it was taken. */
    public static void stamp(JSONObject state) {
        try {
            state.put("timestamp", System.currentTimeMillis());
        } catch (JSONException e) {
            app.viewability.OmidLog.error("Error with setting timestamp", e);
        }
    }
}

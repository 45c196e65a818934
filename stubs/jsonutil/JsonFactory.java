// Stands in for OMID's view-state JSON helper: a state object with the given bounds.
package jsonutil;

import org.json.JSONException;
import org.json.JSONObject;

public final class JsonFactory {
    private JsonFactory() {
    }

    public static JSONObject create(int x, int y, int width, int height) {
        JSONObject state = new JSONObject();
        try {
            state.put("x", x).put("y", y).put("width", width).put("height", height);
        } catch (JSONException e) {
            // put only fails for non-finite numbers
        }
        return state;
    }
}

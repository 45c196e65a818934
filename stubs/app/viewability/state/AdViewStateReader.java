// Stands in for OMID's IAdViewProcessor as the first OMID copy's tree walker reads a hidden view's
// state (ScheduledTask); storage.SizedStore is the processor behind it.
package app.viewability.state;

import android.view.View;

import org.json.JSONObject;

public interface AdViewStateReader {
    JSONObject read(View view);
}

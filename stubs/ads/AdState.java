// Stands in for the ad SDK's placement state (TJCorePlacement): its ad unit, request and
// context, and whether its content is pre-rendered or ready.
package ads;

import android.content.Context;

public class AdState {
    public AdUnit unit;
    public TJPlacementData request;
    public Context context;
    public boolean preRendered;
    public boolean contentReady;

    public void onContentReady() {
        contentReady = true;
    }
}

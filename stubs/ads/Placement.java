// Stands in for the ad SDK's TJCorePlacement: a placement's request data and its context.
package ads;

import android.content.Context;

public class Placement {
    public TJPlacementData request;
    public Context context;

    public Placement(Context context, TJPlacementData request) {
        this.context = context;
        this.request = request;
    }
}

// Stands in for DivKit's DivStateLayout: the view of a state block and the state it shows.
package app.views;

import android.content.Context;
import android.widget.FrameLayout;

import app.json.parse.StateModel;

public class StateView extends FrameLayout {
    public StateModel state;

    public StateView(Context context) {
        super(context);
    }
}

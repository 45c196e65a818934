// Stands in for DivKit's DivRecyclerView of a gallery: the items it shows.
package app.views;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.List;

public class ListContainerView extends FrameLayout {
    public List<?> items;

    public ListContainerView(Context context) {
        super(context);
    }
}

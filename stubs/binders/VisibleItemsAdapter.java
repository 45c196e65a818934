// Stands in for DivKit's VisibilityAwareAdapter: a RecyclerView adapter that shows only the items
// whose visibility is not GONE, kept in their original order.
package binders;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class VisibleItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Shown items, as IndexedValue of the original list. */
    public final List<Object> items = new ArrayList<>();
    /** Whether each item is shown now. */
    public final Map<Object, Boolean> visibilityMap = new LinkedHashMap<>();

    @Override
    public int getItemCount() {
        return items.size();
    }
}

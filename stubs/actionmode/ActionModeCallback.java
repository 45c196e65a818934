// Stands in for AppCompat's androidx.appcompat.view.ActionMode.Callback as the bundled code typed
// it (with the support menu types).
package actionmode;

import android.view.MenuItem;

import menu.CompatMenu;

public interface ActionModeCallback {
    boolean onCreateActionMode(CompatActionMode mode, CompatMenu menu);

    boolean onPrepareActionMode(CompatActionMode mode, CompatMenu menu);

    boolean onActionItemClicked(CompatActionMode mode, MenuItem item);

    void onDestroyActionMode(CompatActionMode mode);
}

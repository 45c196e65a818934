// Stands in for AppCompat's SupportActionModeWrapper: a framework ActionMode over an AppCompat one
// (the served class does the work); wrappedMode is the mode it wraps.
package actionmode;

import android.content.Context;

import androidx.appcompat.view.SupportActionModeWrapper;

public final class ActionModeWrapper extends SupportActionModeWrapper {
    public final CompatActionMode wrappedMode;

    public ActionModeWrapper(Context context, CompatActionMode mode) {
        super(context, mode);
        this.wrappedMode = mode;
    }
}

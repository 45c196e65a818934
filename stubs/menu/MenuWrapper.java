// Stands in for AppCompat's MenuWrapperICS: a framework Menu over a support menu (the served class
// does the work).
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuWrapperICS;

public final class MenuWrapper extends MenuWrapperICS {
    public MenuWrapper(Context context, CompatMenu menu) {
        super(context, menu);
    }
}

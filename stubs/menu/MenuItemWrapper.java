// Stands in for AppCompat's MenuItemWrapperICS: a framework MenuItem over a support menu item (the
// served class does the work).
package menu;

import android.content.Context;

import androidx.appcompat.view.menu.MenuItemWrapperICS;

import support.CompatMenuItem;

public final class MenuItemWrapper extends MenuItemWrapperICS {
    public MenuItemWrapper(Context context, CompatMenuItem item) {
        super(context, item);
    }
}

// Stands in for AppCompat's MenuPresenter.Callback: onCloseMenu as onMenuModeChanged,
// onOpenSubMenu as isSelectedItem.
package menu;

import androidx.appcompat.view.menu.MenuBuilder;

public interface MenuCallback {
    void onMenuModeChanged(MenuBuilder menu, boolean allMenusAreClosing);

    boolean isSelectedItem(MenuBuilder subMenu);
}

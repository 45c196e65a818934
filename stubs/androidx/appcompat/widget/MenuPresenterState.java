// Stands in for AppCompat's ActionMenuPresenter as its popup callback reads it: its menu and its
// callback.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.MenuCallback;

public class MenuPresenterState {
    public MenuBuilder menu;
    public MenuCallback callback;
}

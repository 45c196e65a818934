// Stands in for AppCompat's ActionMenuPresenter (renamed) as its popup callback reads it:
// d is its menu, f its callback.
package androidx.appcompat.widget;

import androidx.appcompat.view.menu.MenuBuilder;

import menu.MenuCallback;

public class o_2 {
    public MenuBuilder d;
    public MenuCallback f;
}

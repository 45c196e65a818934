// Stands in for DivKit's DivTooltipWindow (a SafePopupWindow): a popup of the given content and
// size whose dismiss() never throws, even when its window is already gone.
package layout;

import android.view.View;
import android.widget.PopupWindow;

public class ViewBounds extends PopupWindow {
    public ViewBounds(View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
    }

    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (RuntimeException ignored) {
            // The window may already be detached.
        }
    }
}

// Stands in for the ad SDK's in-app content dialog. There is no content server: the dialog shows
// empty and reports shown and dismissed to the callback.
package app.core;

import android.app.Activity;
import android.app.Dialog;

public final class ContentDialog {
    public final String contentName;
    public final String contentId;
    public Dialog dialog;

    public ContentDialog(String contentName, String contentId) {
        this.contentName = contentName;
        this.contentId = contentId;
    }

    /** Shows the dialog over activity; WindowManager.BadTokenException when activity cannot host it. */
    public void show(Activity activity, ResultCallback callback) {
        dialog = new Dialog(activity);
        dialog.setOnDismissListener(d -> callback.onDismissed(contentName));
        dialog.show();
        callback.onShown(contentName);
    }
}

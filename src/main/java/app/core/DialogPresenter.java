/*
 * Adapts a ContentDialog to the ContentPresenter interface. show hands the activity and the result
 * callback to the dialog, and dismiss closes whichever Android Dialog the ContentDialog currently
 * holds.
 */
package app.core;

import android.app.Activity;
import android.app.Dialog;
import android.view.WindowManager;
import app.display.ContentPresenter;

public final class DialogPresenter extends ContentPresenter {

  public final ContentDialog dialog;
  public final ResultCallback callback;

  public DialogPresenter(ContentDialog contentDialog, ResultCallback resultCallback) {
    this.dialog = contentDialog;
    this.callback = resultCallback;
  }

  @Override
  public final void dismiss() {
    // The ContentDialog's Dialog may be null, in which case dismiss does nothing.
    Dialog dialog = this.dialog.dialog;
    if(dialog != null) {
      dialog.dismiss();
    }
  }

  @Override
  public final void show(Activity activity) {

    ResultCallback resultCallback = this.callback;
    ContentDialog contentDialog = this.dialog;

    try {
      contentDialog.show(activity, resultCallback);
    } catch(WindowManager.BadTokenException e) {
      String error = "Failed to show the content for \"%s\" caused by invalid activity";
      Object[] args = new Object[] {contentDialog.contentName};
      if(TapjoyLog.debugEnabled) {
        Log2.logFormatted(error, args);
      }

      resultCallback.onError(contentDialog.contentName, contentDialog.contentId, (Result)null);
    }

  }
}

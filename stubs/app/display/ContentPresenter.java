// Stands in for the ad SDK's presenter of in-app content.
package app.display;

import android.app.Activity;

public abstract class ContentPresenter {
    public abstract void show(Activity activity);

    public abstract void dismiss();
}

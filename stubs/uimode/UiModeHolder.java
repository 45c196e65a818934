// Stands in for OMID's static UiModeManager, set when OMID starts.
package uimode;

import android.app.UiModeManager;

public final class UiModeHolder {
    public static UiModeManager uiModeManager;
}

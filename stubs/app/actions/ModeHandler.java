// Stands in for DivKit's DivAccessibilityBinder: applies an element's accessibility mode to its view.
package app.actions;

import android.view.View;

import app.json.parse.BindingMode;
import app.json.parse.ElementData;
import app.view.DivView;

public class ModeHandler {
    /** EXCLUDE hides the view from accessibility; the other modes keep it. */
    public void applyMode(View view, DivView root, BindingMode mode, ElementData element) {
        view.setImportantForAccessibility(mode == BindingMode.EXCLUDE
                ? View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS : View.IMPORTANT_FOR_ACCESSIBILITY_AUTO);
    }
}

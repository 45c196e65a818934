// Stands in for DivKit's error counter click, which would open the details panel. This stand-in
// only keeps its controller.
package errors;

import android.view.View;

public final class ErrorCounterClickListener implements View.OnClickListener {
    public final Object controller;

    public ErrorCounterClickListener(Object controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View view) {
    }
}

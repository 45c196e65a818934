// Stands in for DivKit's error overlay actions, an R8-merged lambda class: kind 0 closes the
// details panel, kind 1 copies its message to the clipboard.
package errors;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ErrorViewAction implements Function0<Unit> {
    private final ErrorViewController controller;
    private final int kind;

    public ErrorViewAction(ErrorViewController controller, int kind) {
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public Unit invoke() {
        ErrorDetailsView details = controller.detailsView;
        if (details == null) {
            return Unit.INSTANCE;
        }
        if (kind == 0) {
            controller.root.removeView(details);
            controller.detailsView = null;
        } else {
            ClipboardManager clipboard = (ClipboardManager) details.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("errors", details.messageView.getText()));
        }
        return Unit.INSTANCE;
    }
}

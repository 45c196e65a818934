// Stands in for DivKit's error details panel: the message and its close and copy actions.
package errors;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public class ErrorDetailsView extends LinearLayout {
    public final TextView messageView;

    public ErrorDetailsView(Context context, Function0<?> onClose, Function0<?> onCopy) {
        super(context);
        setOrientation(VERTICAL);
        messageView = new TextView(context);
        messageView.setOnClickListener(v -> onCopy.invoke());
        setOnClickListener(v -> onClose.invoke());
        addView(messageView);
    }
}

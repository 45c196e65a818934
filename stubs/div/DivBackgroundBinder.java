// Stands in for DivKit's background binder: the view shows the drawable (DivKit layers the list's
// backgrounds over it; not reproduced).
package div;

import android.graphics.drawable.Drawable;
import android.view.View;

import java.util.List;

import app.core.BindingContext;

public final class DivBackgroundBinder {
    public void bindBackground(Drawable drawable, View view, BindingContext context, List<?> backgrounds) {
        view.setBackground(drawable);
    }
}

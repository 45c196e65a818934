// Stands in for DivKit's container binder: a separator's margins in pixels, and the LinearLayout
// showDividers flags of a separator.
package div;

import android.content.res.Resources;
import android.graphics.Rect;
import android.widget.LinearLayout;

import app.json.parse.EdgeInsets;
import app.json.parse.SeparatorModel;
import app.view.ViewExtensions;
import expression.Expression;
import expression.ExpressionResolver;

public final class DivContainerBinder {
    public DivContainerBinder() {
    }

    public static Rect getDividerMargins(DivContainerBinder owner, EdgeInsets margins, Resources resources, ExpressionResolver resolver) {
        return new Rect(px(margins.left, resources, resolver), px(margins.top, resources, resolver),
                px(margins.right, resources, resolver), px(margins.bottom, resources, resolver));
    }

    private static int px(Expression<Long> dp, Resources resources, ExpressionResolver resolver) {
        return ViewExtensions.dpToPx(dp == null ? null : dp.evaluate(resolver), resources.getDisplayMetrics());
    }

    public static int getShowDividers(DivContainerBinder owner, SeparatorModel separator, ExpressionResolver resolver) {
        int flags = 0;
        if (Boolean.TRUE.equals(separator.showAtStart.evaluate(resolver))) {
            flags |= LinearLayout.SHOW_DIVIDER_BEGINNING;
        }
        if (Boolean.TRUE.equals(separator.showBetween.evaluate(resolver))) {
            flags |= LinearLayout.SHOW_DIVIDER_MIDDLE;
        }
        if (Boolean.TRUE.equals(separator.showAtEnd.evaluate(resolver))) {
            flags |= LinearLayout.SHOW_DIVIDER_END;
        }
        return flags;
    }
}

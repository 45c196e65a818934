// Stands in for an R8-merged class of DivKit's container binder (an instance is the binder): b()
// gives a separator's margins in pixels, c() the LinearLayout showDividers flags of a separator.
package androidx.appcompat.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.widget.LinearLayout;

import app.json.parse.EdgeInsets;
import app.json.parse.SeparatorModel;
import app.view.ViewExtensions;
import expression.Expression;
import expression.ExpressionResolver;

public final class o3_2 {
    public o3_2() {
    }

    public static Rect b(o3_2 owner, EdgeInsets margins, Resources resources, ExpressionResolver resolver) {
        return new Rect(px(margins.left, resources, resolver), px(margins.top, resources, resolver),
                px(margins.right, resources, resolver), px(margins.bottom, resources, resolver));
    }

    private static int px(Expression<Long> dp, Resources resources, ExpressionResolver resolver) {
        return ViewExtensions.dpToPx(dp == null ? null : dp.evaluate(resolver), resources.getDisplayMetrics());
    }

    public static int c(o3_2 owner, SeparatorModel separator, ExpressionResolver resolver) {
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

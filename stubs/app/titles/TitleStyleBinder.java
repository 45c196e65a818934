// Stands in for DivKit's tab title style binder: the style applied to a tabs title layout.
package app.titles;

import android.view.View;

import app.json.parse.TitleStyle;
import expression.ExpressionResolver;

public class TitleStyleBinder {
    public static final TitleStyle DEFAULT_STYLE = new TitleStyle();

    public void applyStyle(View titleLayout, ExpressionResolver resolver, TitleStyle style) {
        titleLayout.setTag(style);
    }
}

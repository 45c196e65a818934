// Stands in for DivKit's DivBaseBinder; applyBorder is its border drawer, which draws nothing in
// this stand-in (the layout renderer is not rebuilt).
package binders;

import android.view.View;

import app.view.DivView;
import expression.ExpressionResolver;
import model.BorderModel;

public class BaseBinder {
    public static void applyBorder(View view, DivView root, BorderModel border, ExpressionResolver resolver, boolean subscribe) {
    }
}

// Stands in for DivKit's DivInputBinder (also named inputs.InputBinder in the bundled code): the
// input view's alignment, suggestions and refresh. The binder's full rendering is not rebuilt.
package app.input;

import android.view.View;

import app.core.BindingContext;
import app.json.parse.ElementData;
import app.json.parse.HorizontalAlignment;
import app.json.parse.VerticalAlignment;
import app.suggestions.Suggestion;
import app.view.DivView;
import app.view.ViewExtensions;
import expression.ExpressionResolver;
import model.InputModel;
import app.widget.InputFieldView;

public class InputBinder {
    public static void applyAlignment(InputFieldView view, HorizontalAlignment horizontal, VerticalAlignment vertical) {
        view.setGravity(ViewExtensions.toGravity(horizontal, vertical));
        view.setTextAlignment(horizontal == HorizontalAlignment.CENTER ? View.TEXT_ALIGNMENT_CENTER : View.TEXT_ALIGNMENT_GRAVITY);
    }

    /** Replaces the text with the suggestion's text and puts the cursor at its end. */
    public void applySuggestion(Suggestion suggestion, String currentText, InputFieldView view, DivView root) {
        view.setText(suggestion.text);
        view.setSelection(suggestion.text.length());
    }

    public void bindElement(View view, ExpressionResolver resolver, ElementData element) {
    }

    public void refresh(InputFieldView view, BindingContext context, InputModel model, InputModel previous) {
    }
}

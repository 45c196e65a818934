// Stands in for DivKit's DivInputView: the text field of an input div.
package app.widget;

import android.content.Context;
import android.widget.EditText;

public class InputFieldView extends EditText {
    public InputFieldView(Context context) {
        super(context);
    }
}

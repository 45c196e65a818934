// Stands in for DivKit's views that draw their own border shadow.
package styling;

import android.view.View;

import app.json.parse.BorderSpec;
import expression.ExpressionResolver;

public interface ViewStyler {
    void applyShadow(View view, ExpressionResolver resolver, BorderSpec border);
}

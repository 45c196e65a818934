// Stands in for DivKit's DivExtensionHandler as the Yandex Mobile Ads SDK bundles it: a handler
// for the divs whose extensions it matches.
package extensions;

import android.view.View;

import app.json.parse.DivElement;
import app.view.DivView;
import expression.ExpressionResolver;

public interface DivExtensionHandler {
    boolean matches(DivElement div);

    void beforeBindView(DivView divView, ExpressionResolver resolver, View view, DivElement div);

    void bindView(DivView divView, ExpressionResolver resolver, View view, DivElement div);

    void unbindView(DivView divView, ExpressionResolver resolver, View view, DivElement div);
}

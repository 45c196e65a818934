// Stands in for a static helper class that R8 merged from several libraries (DivKit, OMID, ad SDK
// helpers). Each member is what its callers use it as.
package com.google.android.play.core.assetpacks;

public final class u0 {
    private u0() {
    }

    /** DivKit's DivTypedValue evaluation: the typed value's expression against resolver. */
    public static Object z(expression.Expression<?> typedValue, expression.ExpressionResolver resolver) {
        return typedValue.evaluate(resolver);
    }

    /** DivKit's Div2View.logError: the error goes to the view's error collector. */
    public static void N(app.view.DivView view, Throwable error) {
        view.errorCollector.collect(error);
    }

    /** The Mintegral mediation adapter's createAdapterError(code, message). */
    public static com.google.android.gms.ads.AdError o(int code, String message) {
        return new com.google.android.gms.ads.AdError(code, message);
    }

    /** OMID's error log. */
    public static void g(String message, Exception e) {
        android.util.Log.e("OMIDLIB", message, e);
    }
}

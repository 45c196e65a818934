// Stands in for DivKit's Div2View, the root view of a server-driven layout (also named
// app.core.RootView, core.RootView, div.DivView and views.DivView in the bundled code). It draws
// nothing of its own; it holds the layout's variables.
package app.view;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.LinkedHashMap;
import java.util.Map;

import app.variables.Variable;
import kotlin.jvm.functions.Function1;

public class DivView extends FrameLayout implements core.DivViewFacade {
    /** The layout's variables by name. */
    public final Map<String, Variable> variables = new LinkedHashMap<>();

    /** The errors logged on this view (DivKit's errorCollectors.getOrCreate(tag, data)). */
    public final errors.ErrorCollector errorCollector = new errors.ErrorCollector();

    public DivView(Context context) {
        super(context);
    }

    /** DivKit's logError: the error goes to the view's error collector. */
    public void logError(Throwable error) {
        errorCollector.collect(error);
    }

    /** The card's tag and resolver, and the DivKit components its state switching uses. */
    public div.DivDataTag divTag = new div.DivDataTag("");
    /** DivKit's divData: the card's parsed content, null before one is set. */
    public Object divData;
    public expression.ExpressionResolver expressionResolver;
    public final div.Div2ViewComponent viewComponent = new div.Div2ViewComponent(this);
    public final div.Div2Component div2Component = new div.Div2Component();

    public expression.ExpressionResolver getExpressionResolver() {
        return expressionResolver;
    }

    public div.DivDataTag getDivTag() {
        return divTag;
    }

    public app.core.BindingContext getBindingContext$div_release() {
        return new app.core.BindingContext(this, expressionResolver);
    }

    public div.Div2ViewComponent getViewComponent$div_release() {
        return viewComponent;
    }

    public div.Div2Component getDiv2Component$div_release() {
        return div2Component;
    }

    /** Sets the named variable from its text form; an unknown name is ignored. */
    public void setVariable(String name, String value) {
        Variable variable = variables.get(name);
        if (variable != null) {
            variable.setValueFromString(value);
        }
    }

    /** Runs mutation on the named variable; an unknown name is ignored. */
    public void mutateVariable(String name, Function1<Object, Object> mutation) {
        Variable variable = variables.get(name);
        if (variable != null) {
            mutation.invoke(variable);
        }
    }

    /** Image loads started for views of this layout, cancelled together when it is cleared (DivKit Div2View). */
    public final java.util.List<images.LoadReference> loadReferences = new java.util.ArrayList<>();

    public void addLoadReference(images.LoadReference reference, android.view.View targetView) {
        loadReferences.add(reference);
    }
}

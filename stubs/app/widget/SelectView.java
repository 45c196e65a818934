// Stands in for DivKit's DivSelectView: a select div's view and the option texts it offers.
package app.widget;

import android.content.Context;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public class SelectView extends TextView {
    public final List<String> items = new ArrayList<>();
    /** Receives the value of the option picked, or null before binding. */
    public Function1<Object, Object> valueUpdater;

    public SelectView(Context context) {
        super(context);
    }

    /** Replaces the offered options with a copy of options. */
    public void setItems(List<String> options) {
        items.clear();
        items.addAll(options);
    }
}

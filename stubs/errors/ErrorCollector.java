// Stands in for DivKit's ErrorCollector: the errors and warnings of one layout, and the observers
// (Function2 of errors, warnings) told when they change.
package errors;

import java.util.ArrayList;
import java.util.List;

import common.ObserverList;
import kotlin.jvm.functions.Function2;

public class ErrorCollector {
    public final ObserverList observers = new ObserverList();
    public final List<Throwable> errors = new ArrayList<>();
    public final List<Throwable> warnings = new ArrayList<>();
    private final List<Throwable> collected = new ArrayList<>();

    /** Records an error and tells the observers. */
    public void collect(Throwable error) {
        collected.add(error);
        refresh();
        for (Object observer : observers) {
            ((Function2<Object, Object, Object>) observer).invoke(errors, warnings);
        }
    }

    /** Rebuilds the error list from what was collected. */
    public void refresh() {
        errors.clear();
        errors.addAll(collected);
    }
}

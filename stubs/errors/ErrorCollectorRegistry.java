// Stands in for DivKit's ErrorCollectors: one ErrorCollector per layout (tag and data).
package errors;

import java.util.HashMap;
import java.util.Map;

import kotlin.Pair;

public class ErrorCollectorRegistry {
    private final Map<Pair<Object, Object>, ErrorCollector> collectors = new HashMap<>();

    public ErrorCollector getOrCreate(Object tag, Object data) {
        Pair<Object, Object> key = new Pair<>(tag, data);
        ErrorCollector collector = collectors.get(key);
        if (collector == null) {
            collector = new ErrorCollector();
            collectors.put(key, collector);
        }
        return collector;
    }
}

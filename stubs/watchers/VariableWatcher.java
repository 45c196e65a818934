// Stands in for DivKit's (Variable) -> Unit variable observer; it fills a BooleanCallback slot.
package watchers;

import functions.BooleanCallback;

public interface VariableWatcher extends BooleanCallback {
}

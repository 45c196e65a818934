/*
 * Callback pair that receives each new value or an error.
 */
package app.variables;

import app.bindings.ValueLambda;

public interface ValueObserver {
	void onValueChanged(Object value);
	void onError(ValueLambda error);
}

/*
 * Binder variant whose string conversion casts the value to String and returns it unchanged, so a
 * value that is not a String fails with ClassCastException.
 */
package app.variables;

import util.Preconditions;

import errors.ErrorCollectorRegistry;

import subscriptions.ValueSource;

public final class StringValueConverter extends TwoWayVariableBinder {
	public StringValueConverter(ErrorCollectorRegistry channel, ValueSource backpressurePolicy) {
		super(channel, backpressurePolicy);
	}
	@Override
	public final String toStringValue(Object data) {
		String it = (String) data;
		Preconditions.checkParameter(it, "<this>");
		return it;
	}
}

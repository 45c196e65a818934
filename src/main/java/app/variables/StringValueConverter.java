package app.variables;

import androidx.appcompat.app.k0_2;

import util.Preconditions;

import errors.ErrorCollectorRegistry;

import subscriptions.ValueSource;

public final class StringValueConverter extends k0_2 {
	public StringValueConverter(ErrorCollectorRegistry channel, ValueSource backpressurePolicy) {
		super(channel, backpressurePolicy);
	}
	/**
	 * Passes the value through unchanged. A non-String input throws ClassCastException at the
	 * cast.
	 */
	@Override
	public final String h(Object data) {
		String it = (String) data;
		Preconditions.checkParameter(it, "<this>");
		return it;
	}
}

package app.variables;

import androidx.appcompat.app.k0_2;

import common.Preconditions;

import errors.ErrorLogger;

import subscriptions.ValueSource;

public final class StringValueConverter extends k0_2 {
	public StringValueConverter(ErrorLogger channel, ValueSource backpressurePolicy) {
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

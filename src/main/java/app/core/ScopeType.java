/*
 * Lists four event scopes, each holding a fixed integer code from 0 to 3.
 */
package app.core;

public enum ScopeType implements Labeled {
	APP(0),
	CAMPAIGN(1),
	CUSTOM(2),
	USAGES(3);

	public final int code;

	public static final MessageCodec ADAPTER = new MessageCodec(2);

	ScopeType(int i) {
		this.code = i;
	}
}

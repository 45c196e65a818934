/*
 * Event kinds, each carrying the string sent as its name; toString returns that string.
 */
package app.analytics;

public enum AnalyticsEvent {
	CLICK("click"),
	INVITATION_ACCEPTED("invitationAccept");
	public final String value;
	AnalyticsEvent(String value) {
		this.value = value;
	}
	@Override public final String toString() {
		return value;
	}
}

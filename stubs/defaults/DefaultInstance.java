// Stands in for a bundled library's shared default object (DataTransport's default event-store
// configuration) that a provider hands out.
package defaults;

public final class DefaultInstance {
    public static final DefaultInstance INSTANCE = new DefaultInstance();

    private DefaultInstance() {
    }
}

// Stands in for a library type that only TapjoyAppSettings' mode 8 holds (not identified).
package range;

public final class Endpoint {
}

// Stands in for a library type that only TapjoyAppSettings' mode 29 holds (not identified).
package layout;

public final class LayoutOwner {
}

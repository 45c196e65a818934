// Stands in for the focus target of TapjoyAppSettings' mode 28 (not identified); only its
// presence is checked.
package focus;

public final class FocusTarget {
}

// Stands in for a class that R8 merged: an ad unit's data object (BannerAdUnit,
// InterstitialAdUnit) and OMID's precondition helper notEmpty.
package filter;

public abstract class Filter {
    /** Throws IllegalArgumentException with message when text is null or empty. */
    public static void notEmpty(String text, String message) {
        if (text == null || text.isEmpty()) {
            throw new IllegalArgumentException(message);
        }
    }
}

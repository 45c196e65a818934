/*
 * Names the four font weights that TypefaceSet has a getter for.
 */
package app.typeface;

public enum FontStyle {
    REGULAR,
    MEDIUM,
    BOLD,
    LIGHT
}

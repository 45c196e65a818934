/*
 * Supplies one typeface per weight. NONE is a shared set that returns null for each.
 */
package app.typeface;

import android.graphics.Typeface;

public interface TypefaceSet {

    NullTypefaces NONE = new NullTypefaces();

    Typeface getBold();

    Typeface getLight();

    Typeface getMedium();

    Typeface getRegular();

}

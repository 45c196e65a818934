/*
 * A TypefaceSet whose four getters all return null, so no weight gets a typeface. TypefaceSet.NONE
 * holds a shared instance.
 */
package app.typeface;

import android.graphics.Typeface;

public final class NullTypefaces implements TypefaceSet {
    @Override
    public final Typeface getBold() {
        return null;
    }

    @Override
    public final Typeface getLight() {
        return null;
    }

    @Override
    public final Typeface getMedium() {
        return null;
    }

    @Override
    public final Typeface getRegular() {
        return null;
    }
}

// Stands in for DivKit's DivTypefaceResolver: the typeface of a font family name.
package div;

import android.graphics.Typeface;

public class ChildBinder {
    /** The family's typeface; a null family gives the default one. */
    public Typeface resolve(String fontFamily) {
        return fontFamily == null ? Typeface.DEFAULT : Typeface.create(fontFamily, Typeface.NORMAL);
    }
}

// Stands in for DivKit's DivTypefaceResolver: a font family and weight as a Typeface.
package div;

import android.graphics.Typeface;

import model.FontWeight;

public class TypefaceResolver {
    public Typeface resolve(String fontFamily, FontWeight fontWeight) {
        int style = fontWeight == FontWeight.BOLD || fontWeight == FontWeight.MEDIUM ? Typeface.BOLD : Typeface.NORMAL;
        return Typeface.create(fontFamily, style);
    }
}

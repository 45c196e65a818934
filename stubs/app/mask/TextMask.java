// Stands in for DivKit's BaseInputMask (also named masks.MaskedValue in the bundled code): the
// masked text of an input, its raw value and the cursor. This stand-in applies no pattern: the
// text is kept as typed.
package app.mask;

public class TextMask {
    public String value = "";
    public String rawValue = "";
    public int cursorPosition;

    /** Takes the edited text and the cursor position. */
    public void applyChange(String text, int position) {
        value = text;
        rawValue = text;
        cursorPosition = Math.min(Math.max(position, 0), text.length());
    }
}

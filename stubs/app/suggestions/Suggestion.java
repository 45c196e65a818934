// Stands in for DivKit's input suggestion: the text it puts in the field.
package app.suggestions;

public final class Suggestion {
    public final String text;

    public Suggestion(String text) {
        this.text = text;
    }
}

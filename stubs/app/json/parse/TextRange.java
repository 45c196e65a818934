// Stands in for DivKit's DivText.Range: a span of the text (start inclusive, end exclusive) with
// its own size, colour and lines; each Expression may be null.
package app.json.parse;

import expression.Expression;

public final class TextRange {
    public Expression start;
    public Expression end;
    public Expression fontSize;
    public Expression textColor;
    public Expression underline;
    public Expression strike;
}

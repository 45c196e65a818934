// Stands in for DivKit's DivText model: the text, its font size, unit, family and line height
// (Expressions), its ranges and images, and its ellipsis.
package app.json.parse;

import java.util.List;

import expression.Expression;

public class TextDiv extends DivNode {
    public Expression text;
    public Expression fontSize;
    public Expression fontSizeUnit;
    public Expression fontFamily;
    public Expression lineHeight;
    /** SizeUnit of lineHeight. */
    public Expression lineHeightUnit;
    /** TextRange items, or null. */
    public List ranges;
    public List images;
    public EllipsisSpec ellipsis;
    /** model.FontWeight of the font family, as an Expression. */
    public Expression fontWeight;
}

// Stands in for DivKit's DivText.Ellipsis: the text shown where a long text is cut, with its own
// ranges, actions and images.
package app.json.parse;

import java.util.List;

import expression.Expression;

public final class EllipsisSpec {
    public Expression text;
    public List ranges;
    public List actions;
    public List images;
}

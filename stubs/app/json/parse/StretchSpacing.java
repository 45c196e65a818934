// Stands in for DivKit's DivStretchIndicatorItemPlacement: item spacing and the visible count.
package app.json.parse;

import expression.Expression;

public final class StretchSpacing {
    public final FixedSize size;
    public final Expression maxVisibleItems;

    public StretchSpacing(FixedSize size, Expression maxVisibleItems) {
        this.size = size;
        this.maxVisibleItems = maxVisibleItems;
    }
}

// Stands in for DivKit's DivContainer.Separator (also named model.SeparatorModel in the bundled
// code): where dividers show, their drawable style and margins.
package app.json.parse;

import expression.Expression;

public class SeparatorModel {
    public final RoundedRectangle style;
    public final Expression<Boolean> showAtStart;
    public final Expression<Boolean> showBetween;
    public final Expression<Boolean> showAtEnd;

    public SeparatorModel(RoundedRectangle style, Expression<Boolean> showAtStart, Expression<Boolean> showBetween,
            Expression<Boolean> showAtEnd) {
        this.style = style;
        this.showAtStart = showAtStart;
        this.showBetween = showBetween;
        this.showAtEnd = showAtEnd;
    }
}

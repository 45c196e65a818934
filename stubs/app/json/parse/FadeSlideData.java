// Stands in for DivKit's tooltip model as the default fade-and-slide animation reads it: its edge.
package app.json.parse;

import expression.Expression;

public class FadeSlideData {
    public Expression edge;
}

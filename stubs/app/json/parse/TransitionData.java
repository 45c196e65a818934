// Stands in for DivKit's DivAnimation model: type, start (in) and end (out) value, nested
// items of a set, duration in ms and interpolator, each an Expression.
package app.json.parse;

import expression.Expression;

import java.util.List;

public class TransitionData {
    public Expression type;
    public Expression inValue;
    public Expression outValue;
    public List<TransitionData> items;
    public Expression duration;
    public Expression interpolator;
}

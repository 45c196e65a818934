// Stands in for DivKit's DivEdgeInsets (also named model.EdgeInsets and app.json.parse.InsetsModel
// in the bundled code): margins or paddings in dp; start/end may be absent.
package app.json.parse;

import org.json.JSONObject;

import app.json.JsonParsers;
import app.json.core.Validators;
import app.json.env.ParsingEnvironment;
import expression.Expression;
import expression.ValueExpression;
import kotlin.jvm.functions.Function2;

public class EdgeInsets {
    public final Expression<Long> left;
    public final Expression<Long> top;
    public final Expression<Long> right;
    public final Expression<Long> bottom;
    public final Expression<Long> start;
    public final Expression<Long> end;

    /** Reads left/top/right/bottom (0 when absent) and start/end (null when absent), in dp. */
    public static final Function2<ParsingEnvironment, JSONObject, EdgeInsets> creator = (env, json) -> new EdgeInsets(
            side(env, json, "left", true), side(env, json, "top", true), side(env, json, "right", true),
            side(env, json, "bottom", true), side(env, json, "start", false), side(env, json, "end", false));

    @SuppressWarnings("unchecked")
    private static Expression<Long> side(ParsingEnvironment env, JSONObject json, String key, boolean zeroWhenAbsent) {
        return (Expression<Long>) JsonParsers.readExpression(json, key, Converters.TO_INT, value -> (Long) value >= 0,
                env.getLogger(), zeroWhenAbsent ? new ValueExpression(0L) : null, Validators.INT);
    }

    public EdgeInsets(Expression<Long> left, Expression<Long> top, Expression<Long> right, Expression<Long> bottom,
            Expression<Long> start, Expression<Long> end) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.start = start;
        this.end = end;
    }
}

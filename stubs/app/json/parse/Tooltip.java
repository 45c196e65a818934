// Stands in for DivKit's DivTooltip (read by FieldReader and JsonFieldParser).
package app.json.parse;

import org.json.JSONObject;

import app.json.env.ParsingEnvironment;
import kotlin.jvm.functions.Function2;

public final class Tooltip extends ParsedModel {
    public static final Function2<ParsingEnvironment, JSONObject, Tooltip> creator = creatorOf(Tooltip::new);

    public Tooltip(JSONObject json) {
        super(json);
    }

    public static Function2<ParsingEnvironment, JSONObject, Tooltip> creator() {
        return creator;
    }
}

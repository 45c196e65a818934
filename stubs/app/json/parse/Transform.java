// Stands in for DivKit's DivTransform (read by FieldReader and JsonFieldParser).
package app.json.parse;

import org.json.JSONObject;

import app.json.env.ParsingEnvironment;
import kotlin.jvm.functions.Function2;

public final class Transform extends ParsedModel {
    /**
     * Unlike DivKit's DivTransform creator, which parses pivot and rotation, this one ignores the
     * environment.
     */
    public static final Function2<ParsingEnvironment, JSONObject, Transform> creator = creatorOf(Transform::new);

    public Transform(JSONObject json) {
        super(json);
    }

    public static Function2<ParsingEnvironment, JSONObject, Transform> creator() {
        return creator;
    }
}

// Stands in for the DivKit model classes that only the generated field readers (FieldParser,
// FieldReader, JsonFieldParser) make: each keeps the JSON object it was read from.
package app.json.parse;

import org.json.JSONObject;

import app.json.env.ParsingEnvironment;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public class ParsedModel {
    public final JSONObject json;

    public ParsedModel(JSONObject json) {
        this.json = json;
    }

    /** A creator (env, json) -> model, as DivKit's CREATOR. */
    public static <T> Function2<ParsingEnvironment, JSONObject, T> creatorOf(Function1<JSONObject, T> make) {
        return (env, json) -> make.invoke(json);
    }
}

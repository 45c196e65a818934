// Stands in for DivKit's Variable.DictVariable: a named org.json.JSONObject value.
package app.variables;

public class DictVariable extends TypedVariable<org.json.JSONObject> {
    public DictVariable(String name, org.json.JSONObject value) {
        super(name, value);
    }

    @Override
    protected org.json.JSONObject parse(String text) throws Exception {
        return new org.json.JSONObject(text);
    }
}

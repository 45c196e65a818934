// Stands in for DivKit's Variable.ArrayVariable: a named org.json.JSONArray value.
package app.variables;

public class ArrayVariable extends TypedVariable<org.json.JSONArray> {
    public ArrayVariable(String name, org.json.JSONArray value) {
        super(name, value);
    }

    @Override
    protected org.json.JSONArray parse(String text) throws Exception {
        return new org.json.JSONArray(text);
    }
}

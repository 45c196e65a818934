// Stands in for DivKit's Variable.StringVariable: a named String value.
package app.variables;

public class StringVariable extends TypedVariable<String> {
    public StringVariable(String name, String value) {
        super(name, value);
    }

    @Override
    protected String parse(String text) throws Exception {
        return text;
    }
}

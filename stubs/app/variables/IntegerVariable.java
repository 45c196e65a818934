// Stands in for DivKit's Variable.IntegerVariable: a named Long value.
package app.variables;

public class IntegerVariable extends TypedVariable<Long> {
    public IntegerVariable(String name, Long value) {
        super(name, value);
    }

    @Override
    protected Long parse(String text) throws Exception {
        return Long.parseLong(text);
    }
}

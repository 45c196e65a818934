// Stands in for DivKit's Variable.ColorVariable: a named Integer value.
package app.variables;

public class ColorVariable extends TypedVariable<Integer> {
    public ColorVariable(String name, Integer value) {
        super(name, value);
    }

    @Override
    protected Integer parse(String text) throws Exception {
        return app.color.ColorValue.parse(text);
    }
}

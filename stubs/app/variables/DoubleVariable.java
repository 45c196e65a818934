// Stands in for DivKit's Variable.DoubleVariable: a named Double value.
package app.variables;

public class DoubleVariable extends TypedVariable<Double> {
    public DoubleVariable(String name, Double value) {
        super(name, value);
    }

    @Override
    protected Double parse(String text) throws Exception {
        return Double.parseDouble(text);
    }
}

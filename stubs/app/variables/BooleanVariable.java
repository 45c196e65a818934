// Stands in for DivKit's Variable.BooleanVariable: a named Boolean value.
package app.variables;

public class BooleanVariable extends TypedVariable<Boolean> {
    public BooleanVariable(String name, Boolean value) {
        super(name, value);
    }

    /** "true"/"false", or the numbers 1/0. */
    @Override
    protected Boolean parse(String text) {
        switch (text) {
            case "true": case "1":
                return true;
            case "false": case "0":
                return false;
            default:
                throw new IllegalArgumentException(text);
        }
    }
}

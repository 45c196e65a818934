// Stands in for DivKit's Variable.BooleanVariable: a named Boolean value.
package app.variables;

public class BooleanVariable extends Variable {
    private final String name;
    public Boolean currentValue;

    public BooleanVariable(String name, Boolean value) {
        this.name = name;
        this.currentValue = value;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return currentValue;
    }

    /** Stores value and tells the observers, unless it is the value already held. */
    public void setValue(Boolean value) {
        if (!value.equals(currentValue)) {
            currentValue = value;
            notifyChanged(this);
        }
    }

    @Override
    public void setValueFromString(String text) {
        try {
            setValue(parseBoolean(text));
        } catch (RuntimeException e) {
            throw new VariableValueException("Unable to convert '" + text + "' for variable " + name, e);
        }
    }

    /** "true"/"false", or the numbers 1/0. */
    private static Boolean parseBoolean(String text) {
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

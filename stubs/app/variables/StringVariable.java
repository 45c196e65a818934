// Stands in for DivKit's Variable.StringVariable: a named String value.
package app.variables;

public class StringVariable extends Variable {
    private final String name;
    public String currentValue;

    public StringVariable(String name, String value) {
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
    public void setValue(String value) {
        if (!value.equals(currentValue)) {
            currentValue = value;
            notifyChanged(this);
        }
    }

    @Override
    public void setValueFromString(String text) {
        try {
            setValue(text);
        } catch (RuntimeException e) {
            throw new VariableValueException("Unable to convert '" + text + "' for variable " + name, e);
        }
    }
}

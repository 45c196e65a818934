// Stands in for DivKit's Variable.DoubleVariable: a named Double value.
package app.variables;

public class DoubleVariable extends Variable {
    private final String name;
    public Double currentValue;

    public DoubleVariable(String name, Double value) {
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
    public void setValue(Double value) {
        if (!value.equals(currentValue)) {
            currentValue = value;
            notifyChanged(this);
        }
    }

    @Override
    public void setValueFromString(String text) {
        try {
            setValue(Double.parseDouble(text));
        } catch (RuntimeException e) {
            throw new VariableValueException("Unable to convert '" + text + "' for variable " + name, e);
        }
    }
}

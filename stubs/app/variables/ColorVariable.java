// Stands in for DivKit's Variable.ColorVariable: a named Integer value.
package app.variables;

public class ColorVariable extends Variable {
    private final String name;
    public Integer currentValue;

    public ColorVariable(String name, Integer value) {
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
    public void setValue(Integer value) {
        if (!value.equals(currentValue)) {
            currentValue = value;
            notifyChanged(this);
        }
    }

    @Override
    public void setValueFromString(String text) {
        try {
            setValue(app.color.ColorValue.parse(text));
        } catch (RuntimeException e) {
            throw new VariableValueException("Unable to convert '" + text + "' for variable " + name, e);
        }
    }
}

// Stands in for DivKit's Variable.UrlVariable: a named android.net.Uri value.
package app.variables;

public class UrlVariable extends Variable {
    private final String name;
    public android.net.Uri currentValue;

    public UrlVariable(String name, android.net.Uri value) {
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
    public void setValue(android.net.Uri value) {
        if (!value.equals(currentValue)) {
            currentValue = value;
            notifyChanged(this);
        }
    }

    @Override
    public void setValueFromString(String text) {
        try {
            setValue(android.net.Uri.parse(text));
        } catch (RuntimeException e) {
            throw new VariableValueException("Unable to convert '" + text + "' for variable " + name, e);
        }
    }
}

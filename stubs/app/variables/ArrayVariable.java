// Stands in for DivKit's Variable.ArrayVariable: a named org.json.JSONArray value.
package app.variables;

public class ArrayVariable extends Variable {
    private final String name;
    public org.json.JSONArray currentValue;

    public ArrayVariable(String name, org.json.JSONArray value) {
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
    public void setValue(org.json.JSONArray value) {
        if (!value.equals(currentValue)) {
            currentValue = value;
            notifyChanged(this);
        }
    }

    @Override
    public void setValueFromString(String text) {
        try {
            setValue(new org.json.JSONArray(text));
        } catch (RuntimeException | org.json.JSONException e) {
            throw new VariableValueException("Unable to convert '" + text + "' for variable " + name, e);
        }
    }
}

// Stands in for DivKit's Variable.DictVariable: a named org.json.JSONObject value.
package app.variables;

public class DictVariable extends Variable {
    private final String name;
    public org.json.JSONObject currentValue;

    public DictVariable(String name, org.json.JSONObject value) {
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
    public void setValue(org.json.JSONObject value) {
        if (!value.equals(currentValue)) {
            currentValue = value;
            notifyChanged(this);
        }
    }

    @Override
    public void setValueFromString(String text) {
        try {
            setValue(new org.json.JSONObject(text));
        } catch (RuntimeException | org.json.JSONException e) {
            throw new VariableValueException("Unable to convert '" + text + "' for variable " + name, e);
        }
    }
}

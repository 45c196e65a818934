// Stands in for what DivKit's typed Variable subclasses share: a name, a value of one type, and
// the parse of that type from text.
package app.variables;

public abstract class TypedVariable<T> extends Variable {
    private final String name;
    public T currentValue;

    protected TypedVariable(String name, T value) {
        this.name = name;
        this.currentValue = value;
    }

    /** The value that text stands for; throws when it stands for none. */
    protected abstract T parse(String text) throws Exception;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public Object getValue() {
        return currentValue;
    }

    /** Stores value and tells the observers, unless it is the value already held. */
    public void setValue(T value) {
        if (!value.equals(currentValue)) {
            currentValue = value;
            notifyChanged(this);
        }
    }

    @Override
    public void setValueFromString(String text) {
        try {
            setValue(parse(text));
        } catch (Exception e) {
            throw new VariableValueException("Unable to convert '" + text + "' for variable " + name, e);
        }
    }
}

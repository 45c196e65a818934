// Stands in for DivKit's com.yandex.div.data.Variable (also named variables.Variable,
// expressions.Variable and variable.Variable in the bundled code): a named value whose observers
// hear of each change. Subclasses hold the typed value.
package app.variables;

import common.ObserverList;
import functions.BooleanCallback;

public abstract class Variable {
    public final ObserverList observers = new ObserverList();

    public abstract String getName();

    /** The current value, typed by the subclass. */
    public abstract Object getValue();

    /** Parses text into the subclass's type and stores it; bad text throws VariableValueException. */
    public abstract void setValueFromString(String text);

    public Object currentValue() {
        return getValue();
    }

    /** Two-way binding's write: the text form of the new value. */
    public void update(String text) {
        setValueFromString(text);
    }

    /** Tells every observer that this variable changed. */
    public void notifyChanged(Variable variable) {
        for (Object observer : observers) {
            ((BooleanCallback) observer).invoke(variable);
        }
    }

    /** DivKit's getValue under the name the mutations use. */
    public Object readValue() {
        return getValue();
    }

    /** DivKit's set(value): stores the value through its text form (a JSONArray's is its JSON). */
    public void writeValue(Object value) {
        setValueFromString(String.valueOf(value));
    }
}

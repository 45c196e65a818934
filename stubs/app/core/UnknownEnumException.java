// Stands in for Wire's ProtoAdapter.EnumConstantNotFoundException: a decoded enum code that no
// constant has. The decoder keeps such a code among the unknown fields.
package app.core;

public final class UnknownEnumException extends IllegalArgumentException {
    public final int value;

    public UnknownEnumException(int value, Class type) {
        super("Unknown enum tag " + value + " for " + type.getName());
        this.value = value;
    }
}

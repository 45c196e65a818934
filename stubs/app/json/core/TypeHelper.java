// Stands in for DivKit's TypeHelper: the type an expression field's value must have.
package app.json.core;

import kotlin.jvm.functions.Function1;

public final class TypeHelper {
    private final Function1<Object, ?> check;

    public TypeHelper(Function1<Object, ?> check) {
        this.check = check;
    }

    public boolean isTypeValid(Object value) {
        return Boolean.TRUE.equals(check.invoke(value));
    }
}

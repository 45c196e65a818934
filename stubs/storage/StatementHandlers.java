// Stands in for DivKit storage's statement error handlers: the default one rethrows.
package storage;

import kotlin.jvm.functions.Function1;

public final class StatementHandlers {
    private StatementHandlers() {
    }

    public static final Function1<Object, Object> defaultHandler = error -> {
        throw (RuntimeException) (error instanceof RuntimeException ? error : new RuntimeException((Throwable) error));
    };
}

// Stands in for DivKit storage's "replace raw JSONs" statement: the raw JSONs to write and the
// handler of a failure.
package storage;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class InsertJsonsStatement {
    public final List<?> rawJsons;
    public final Function1<Object, Object> onError;

    public InsertJsonsStatement(List<?> rawJsons, Function1<Object, Object> onError) {
        this.rawJsons = rawJsons;
        this.onError = onError;
    }
}

// Stands in for kotlinx.serialization's serializer cache: factory computes a class's serializer.
package providers;

import kotlin.jvm.functions.Function1;

public final class CodecProvider {
    public final Function1<Object, Object> factory;

    public CodecProvider(Function1<Object, Object> factory) {
        this.factory = factory;
    }
}

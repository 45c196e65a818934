// Stands in for kotlinx.serialization's KSerializer: here it names the Java type that the JSON
// stand-in (json.JsonFormat, backed by Gson) reads and writes.
package codec;

import java.lang.reflect.Type;

public class Codec {
    public final Type type;

    public Codec(Type type) {
        this.type = type;
    }
}

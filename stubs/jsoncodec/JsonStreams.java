// Stands in for kotlinx.serialization.json's decodeByReader / encodeByWriter: a value read from or
// written to a JSON stream with a Json's settings (here through its Gson).
package jsoncodec;

import codec.Codec;
import json.JsonFormat;
import jsonio.InputStreamSource;
import jsonio.OutputStreamSink;

public final class JsonStreams {
    private JsonStreams() {
    }

    public static Object decode(JsonFormat format, Codec codec, InputStreamSource source) {
        return format.gson.fromJson(source, codec.type);
    }

    public static void encode(JsonFormat format, OutputStreamSink sink, Codec codec, Object value) {
        format.gson.toJson(value, codec.type, sink);
    }
}

// Stands in for kotlinx.serialization.json's Json (also named json.JsonConfig): reads and writes
// JSON, here through Gson, with the options it was built with; module is its serializers module.
package json;

import app.serialization.SerializerRegistry;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class JsonFormat {
    public final JsonSettingsBuilder settings;
    public final SerializerRegistry module;
    public final Gson gson;

    public JsonFormat(JsonSettingsBuilder settings, SerializerRegistry module) {
        this.settings = settings;
        this.module = module;
        GsonBuilder builder = new GsonBuilder();
        // Gson leaves nulls out unless told to write them, as explicitNulls = false does.
        if (settings.explicitNulls) builder.serializeNulls();
        if (settings.allowStructuredMapKeys) builder.enableComplexMapKeySerialization();
        // Gson always skips keys it does not know (ignoreUnknownKeys = true) and always writes
        // default values (encodeDefaults = true).
        this.gson = builder.create();
    }
}

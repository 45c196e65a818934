// Stands in for kotlinx.serialization.json's JsonImpl, the Json that Json { ... } builds, with the
// empty serializers module.
package json;

import app.serialization.SerializerRegistry;

public final class ConfiguredJson extends JsonFormat {
    public ConfiguredJson(JsonSettingsBuilder settings) {
        super(settings, new SerializerRegistry());
    }
}

// Stands in for kotlinx.serialization.json's JsonBuilder: the options a Json
// instance is made with, at kotlinx's defaults.
package json;

public final class JsonSettingsBuilder {
    /** encodeDefaults. */
    public boolean configFlag;
    public boolean explicitNulls = true;
    public boolean ignoreUnknownKeys;
    public boolean allowStructuredMapKeys;
}

// Stands in for kotlinx.serialization's Json(from = Json.Default) { builderAction() }: a format
// configured by the block.
package json

fun Json(builderAction: (Any?) -> Any?): ConfiguredJson {
    val settings = JsonSettingsBuilder()
    builderAction(settings)
    return ConfiguredJson(settings)
}

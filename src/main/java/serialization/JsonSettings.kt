package serialization

import json.JsonSettingsBuilder

/**
 * Can be passed wherever a (JsonSettingsBuilder) -> Unit configuration block is expected.
 */
internal object JsonSettings : (JsonSettingsBuilder) -> Unit {
    override fun invoke(json: JsonSettingsBuilder) {
        json.ignoreUnknownKeys = true
        json.configFlag = true
        json.explicitNulls = false
        json.allowStructuredMapKeys = true
    }
}

package serialization

import json.JsonSettingsBuilder as g_2

/**
 * Can be passed wherever a (g_2) -> Unit configuration block is expected.
 */
internal object JsonSettings : (g_2) -> Unit {
    override fun invoke(json: g_2) {
        json.ignoreUnknownKeys = true
        json.configFlag = true
        json.explicitNulls = false
        json.allowStructuredMapKeys = true
    }
}

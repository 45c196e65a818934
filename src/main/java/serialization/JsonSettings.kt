package serialization

import xc.g_2

/**
 * Can be passed wherever a (g_2) -> Unit configuration block is expected.
 */
internal object JsonSettings : (g_2) -> Unit {
    override fun invoke(json: g_2) {
        json.c = true
        json.a = true
        json.b = false
        json.e = true
    }
}

/*
 * Configures a JsonSettingsBuilder by clearing configFlag; ModelSerializer passes the shared
 * configurator to Json.
 */
package app.serialization

import json.JsonSettingsBuilder

import kotlin.jvm.internal.Lambda

class JsonConfig(arity: Int) : Lambda<Any?>(arity), functions.BooleanCallback {
    override fun invoke(value: Any?): Any? {
        val builder = value as JsonSettingsBuilder
        builder.configFlag = false
        return Unit
    }

    companion object {
        @JvmField
        val configurator: JsonConfig = JsonConfig(1)
    }
}

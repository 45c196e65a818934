/*
 * Compares a received string, or an item's name or id, with the captured value for kinds 0 to 3.
 * Any other kind appends the argument to the value.
 */
package app.bindings

import binding.IdentifiedItem
import binding.NamedItem
import kotlin.jvm.internal.Lambda

class StringPredicate(
    @JvmField val value: String,
    @JvmField val kind: Int,
) : Lambda<Any?>(1),
    (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        return when (kind) {
            0 -> (p1 as String?) == value
            1 -> (p1 as NamedItem).name == value
            2 -> (p1 as IdentifiedItem).getId() == value
            3 -> (p1 as NamedItem).name == value
            else -> value + (p1 as String)
        }
    }
}

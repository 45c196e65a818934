/*
 * Makes instances print and hash as their class's simple name.
 */
package kotlin.util

abstract class SimpleNameObject {
    final override fun toString(): String = this::class.simpleName!!
    final override fun hashCode(): Int = toString().hashCode()
}

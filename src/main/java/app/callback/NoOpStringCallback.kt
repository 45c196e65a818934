/*
 * Shared string callback that ignores every string it is given.
 */
package app.callback

internal object NoOpStringCallback : (String) -> Unit {
    override fun invoke(it: String) {}
}

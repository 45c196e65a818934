/*
 * Callback run on a value: mode 0 inserts the stored payload into the given list at index, while
 * mode 1 ignores the value and calls the stored binding with the index.
 */
package app.mutation

import app.bindings.BindingLambda

class ListInsertAction private constructor(
    val mode: Int,
    val index: Int,
    val payload: Any?
) : (Any?) -> Unit {
    constructor(index: Int, value: Any?) : this(0, index, value)
    constructor(index: Int, binding: BindingLambda) : this(1, index, binding)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (value as MutableList<Any?>).add(index, payload)
            else -> (payload as (Int) -> Any?).invoke(index)
        }
    }
}

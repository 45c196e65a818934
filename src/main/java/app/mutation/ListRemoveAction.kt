package app.mutation

class ListRemoveAction(
    val index: Int,
    val mode: Int
) : (Any?) -> Unit {
    /**
     * This returns Nothing, so every call throws; mode 1 words the message for a collection, and
     * other modes word it for a sequence.
     */
    fun throwIndexError(): Nothing = when (mode) {
        1 -> throw IndexOutOfBoundsException("Collection doesn't contain element at index $index.")
        else -> throw IndexOutOfBoundsException("Sequence doesn't contain element at index $index.")
    }

    // Mode 0 removes the element; the other modes always fail with an index error.
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> (value as MutableList<Any?>).removeAt(index)
            1 -> throwIndexError()
            else -> throwIndexError()
        }
    }
}

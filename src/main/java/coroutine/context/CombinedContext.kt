/*
 * Holds a coroutine context as a chain of nodes, each with one element and the rest of the context
 * on its left. Lookups walk leftward from this node, fold visits the leftmost element first, and
 * minusKey rebuilds only the nodes before the removed key. Equality ignores order: chains match
 * when their node counts agree and every element of one is found by key in the other.
 */
package coroutine.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    override fun equals(other: Any?): Boolean =
        (this === other) || (other is CombinedContext && other.size == size && other.containsAll(this))

    /**
     * Counts CombinedContext nodes from this one leftward, e.g. a three-element chain gives 2.
     */
    private val size: Int get() {
        var n = 1; var cur: Any = left
        while (cur is CombinedContext) { n++; cur = cur.left }
        return n
    }

    private fun containsAll(context: CombinedContext): Boolean {
        var cur: CombinedContext = context
        // The final left is expected to be an Element; minusKey never leaves an empty context
        // there.
        while (true) { if (this[cur.element.key] != cur.element) return false
            val next = cur.left; if (next is CombinedContext) { cur = next } else return this[(next as CoroutineContext.Element).key] == next }
    }

    /**
     * Summing makes the hash independent of element order, matching equals.
     */
    override fun hashCode(): Int = left.hashCode() + element.hashCode()

    override fun <T> fold(initial: T, operation: (T, CoroutineContext.Element) -> T): T =
        operation(left.fold(initial, operation), element)

    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var cur: CombinedContext = this
        while (true) { cur.element[key]?.let { return it }
            val next = cur.left; if (next is CombinedContext) cur = next else return next[key] }
    }

    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        if (element[key] != null) return left
        val newLeft = left.minusKey(key)
        // Returns this when the key is absent, and collapses to the bare element when its left
        // empties.
        return when { newLeft === left -> this; newLeft === EmptyCoroutineContext -> element
            else -> CombinedContext(element, newLeft) }
    }

    override fun toString(): String = "[" + (fold<Any>("", ContextFolder.toStringFolder) as String) + "]"
}

/*
 * Implements a coroutine context as a singly linked chain in which each node holds one element
 * plus everything added before it in `left`. Lookups walk the chain from the newest element
 * outward, ending at the first `left` that is not a `CombinedContext`. Removal rebuilds only the
 * nodes in front of the removed element. `fold`, and `toString` through it, visit elements oldest
 * first.
 */
package app.context

import java.io.Serializable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

class CombinedContext(
    val element: CoroutineContext.Element,
    val left: CoroutineContext
) : CoroutineContext, Serializable {

    // Equal when both chains have the same length and every element of this chain is found in the other
    override fun equals(other: Any?): Boolean {
        return this === other || other is CombinedContext &&
                generateSequence(other) {
                    it.left as? CombinedContext
                }.count() == generateSequence(this) {
                    it.left as? CombinedContext
                }.count() &&
                generateSequence(this) {
                    it.left as? CombinedContext
                }.all { other[it.element.key] == it.element } &&
                (generateSequence(this) {
                    it.left as? CombinedContext
                }.last().left as CoroutineContext.Element).let { other[it.key] == it }
    }

    /**
     * For a chain A→B→C looking up C's key, A and B return null, then the walk reaches the bare
     * element C and returns `C[key]` directly.
     */
    override fun <E : CoroutineContext.Element> get(key: CoroutineContext.Key<E>): E? {
        var current: CombinedContext = this
        var cur: E? = null

        do {
            cur = current.element[key]
            if (cur != null) break
            val next = current.left

            if (next is CombinedContext)
                current = next
            else
                return next[key]
        } while (true)
        return cur
    }

    /**
     * Returns `left` when this node holds the key. Otherwise it keeps `this` unchanged if nothing
     * below was removed, or collapses to the lone element when the rest becomes empty.
     */
    override fun minusKey(key: CoroutineContext.Key<*>): CoroutineContext {
        element[key]?.let { return left }

        val result = left.minusKey(key)

        if (result === left) return this

        return if (result === EmptyCoroutineContext) element
            else { CombinedContext(element, result) }
    }

    override fun toString(): String
    {
        // With elements A then B this prints "[A, B]", since the empty accumulator only marks the
        // first element.
        return "[" + fold("") { acc, element -> if (acc.isEmpty()) element.toString() else "$acc, $element" } + "]"
    }

    override fun <R> fold(initial: R, operation: (R, CoroutineContext.Element) -> R): R {
        // Folds `left` before applying this element, so the innermost, oldest element is processed
        // first.
        return operation.invoke(left.fold(initial, operation), element)
    }

    override fun hashCode(): Int {
        // A sum is order-insensitive, which fits `equals` comparing elements by key rather than by
        // position.
        return left.hashCode() + element.hashCode()
    }

    override fun plus(context: CoroutineContext): CoroutineContext = l7.f_2.l(this, context)
}

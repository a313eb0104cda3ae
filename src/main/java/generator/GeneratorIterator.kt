/*
 * Provides one iterator for two kinds of sequence, chosen by which constructor runs. In generator
 * mode it calls getInitialValue, then repeatedly getNextValue on the previous item, and stops at
 * the first null. In sliced mode it skips startIndex items of an underlying iterator and then
 * stops once endIndex items have been consumed. The fields nextState and nextIndex are reused with
 * a different meaning in each mode.
 */
package generator

import java.util.NoSuchElementException

@Suppress("UNCHECKED_CAST")
class GeneratorIterator<T : Any> : Iterator<T> {
    // 0: iterates a GeneratorSequence, otherwise a SlicedSequence
    @JvmField
    val mode: Int

    @JvmField
    val sequence: Sequence<T>

    // Generator mode: the pending item; sliced mode: the underlying iterator
    @JvmField
    var nextState: Any? = null

    // Generator mode: -2 before the first item, -1 next item not computed yet, 0 finished, 1 item ready.
    // Sliced mode: number of items consumed so far
    @JvmField
    var nextIndex = 0

    constructor(sequence: SlicedSequence<T>) {
        mode = 1
        this.sequence = sequence
        nextState = sequence.sequence.iterator()
    }

    constructor(sequence: GeneratorSequence<T>) {
        mode = 0
        this.sequence = sequence
        nextIndex = -2
    }

    /**
     * The -2 state makes the first call use the initial value; later calls feed the previous item
     * to getNextValue. A null result sets the state to 0, which both hasNext and next treat as the
     * end.
     */
    fun calcNext() {
        val generator = this.sequence as GeneratorSequence<T>
        val item = if (this.nextIndex == -2) {
            generator.getInitialValue()
        } else {
            generator.getNextValue(this.nextState!! as T)
        }
        nextState = item
        nextIndex = if (nextState != null) 1 else 0
    }

    /**
     * This discards the skipped prefix. If the underlying iterator runs out first, the loop stops
     * with nextIndex still below startIndex. For example, with startIndex 2 and endIndex 5, the
     * first hasNext drops two items, and the iterator then yields three items.
     */
    fun ensureValid() {
        while (this.nextIndex < (this.sequence as SlicedSequence<T>).startIndex) {
            if ((this.nextState as Iterator<*>).hasNext()) {
                (this.nextState as Iterator<*>).next()
                this.nextIndex++
                continue
            } else {
                break
            }
        }
    }

    override fun hasNext() : Boolean {
        when (this.mode) {
            0 -> {
                if (this.nextIndex < 0) {
                    calcNext()
                }
                return this.nextIndex == 1
            }
            else -> {
                ensureValid()
                return this.nextIndex < (this.sequence as SlicedSequence<T>).endIndex && (this.nextState as Iterator<T>).hasNext()
            }
        }
    }

    override fun next() : T {
        var result: T
        when (this.mode) {
            0 -> {
                if (this.nextIndex < 0) {
                    calcNext()
                }
                if (this.nextIndex == 0) {
                    throw NoSuchElementException()
                }
                result = this.nextState as T
                // The state -1 marks the item as consumed, while nextState still holds it so the
                // next calcNext can pass it to getNextValue.
                this.nextIndex = -1
                return result
            }
            else -> {
                ensureValid()
                // Only the endIndex limit is checked here; if the underlying iterator is
                // exhausted, its own next call reports that.
                if (this.nextIndex >= (this.sequence as SlicedSequence<T>).endIndex) {
                    throw NoSuchElementException()
                } else {
                    this.nextIndex++
                    result = (this.nextState as Iterator<T>).next()
                    return result
                }
            }
        }
    }
}

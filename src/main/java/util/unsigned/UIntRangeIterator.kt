/*
 * Iterates an unsigned Int progression from first to last. The signed step becomes a wrapping
 * UInt, so with step -1 the range 5u to 3u yields 5u, 4u, 3u, and iteration stops once last is
 * returned.
 */
package util.unsigned

class UIntRangeIterator(first: UInt, last: UInt, step: Int) : Iterator<UInt> {
    private val finalElement: UInt = last
    private var hasNext: Boolean = if (step > 0) first <= last else first >= last
    private val step: UInt = step.toUInt()
    private var next: UInt = if (hasNext) first else finalElement

    override fun hasNext(): Boolean = hasNext

    override fun next(): UInt {
        val value = next
        if (value == finalElement) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}

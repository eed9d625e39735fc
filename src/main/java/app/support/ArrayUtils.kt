package app.support

/**
 * Shared empty arrays and array helpers.
 */
object ArrayUtils {

    val EMPTY_INTS: IntArray = IntArray(0)
    val EMPTY_LONGS: LongArray = LongArray(0)
    val EMPTY_OBJECTS: Array<Any?> = arrayOfNulls<Any>(0)

    /** Binary search over the first [size] elements of [array]; returns the bitwise complement of the insertion index when not found. */
    fun binarySearchInt(array: IntArray, size: Int, value: Int): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            // ushr 1 keeps the midpoint non-negative even when low + high overflows Int.
            val mid = (low + high) ushr 1
            when {
                array[mid] < value -> low = mid + 1
                array[mid] > value -> high = mid - 1
                else -> return mid
            }
        }
        // A miss returns the complement of the insertion index. Inserting 5 into [1, 3, 7] ends
        // with low = 2 and returns -3; inv() on that gives 2 back.
        return low.inv()
    }

    /**
     * Same contract as binarySearchInt: only the first size elements are searched, and they must
     * be sorted ascending.
     */
    fun binarySearchLong(array: LongArray, size: Int, value: Long): Int {
        var low = 0
        var high = size - 1
        while (low <= high) {
            val mid = (low + high) ushr 1
            when {
                array[mid] < value -> low = mid + 1
                array[mid] > value -> high = mid - 1
                else -> return mid
            }
        }
        return low.inv()
    }

    /** Null-safe `a == b` comparison. */
    fun objectEquals(a: Any?, b: Any?): Boolean = a == b

    /** Rounds [size] up to the next value of the form `2^n - 12` (n in 4..31); larger sizes are returned unchanged. */
    fun idealByteArraySize(size: Int): Int {
        for (i in 4..31) {
            if (size <= (1 shl i) - 12) return (1 shl i) - 12
        }
        return size
    }

    /**
     * Works in bytes. 10 ints is 40 bytes, which rounds up to 52 (2^6 - 12), giving 13 ints.
     */
    fun idealIntArraySize(size: Int): Int = idealByteArraySize(size * 4) / 4

    fun idealLongArraySize(size: Int): Int = idealByteArraySize(size * 8) / 8
}

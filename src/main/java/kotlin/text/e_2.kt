package kotlin.text

import java.util.NoSuchElementException

/**
 * Splits on \n, \r or \r\n. "a\r\nb" gives "a", "b"; "a\n" gives "a", ""; "" gives one empty line.
 */
private class e_2(private val string: CharSequence) : Iterator<String> {
    override fun next(): String {
        if (!hasNext()) {
            throw NoSuchElementException()
        }
        // Back to 0 so the next hasNext searches again from c.
        b = 0
        val answer = string.subSequence(c, d).toString()
        c = d + e
        return answer
    }

    /**
     * State:
     *  - 0 means "before first";
     *  - 1 means "has next";
     *  - 2 means "done"
     */
    private var b = 0
    // start of the next line
    private var c = 0
    // end of the next line
    private var d: Int = 0
    // length of the separator after the next line, -1 for the last line
    private var e: Int = 0

    override fun hasNext(): Boolean {
        when (b) {
            0 -> {} // initial state, continue
            else -> { // 1 means "has next", and 2 means "done"
                return b == 1
            }
        }
        if (e < 0) {
            // don't search for next line separator position anymore, the tail of string was already returned
            b = 2
            return false
        }

        var separatorFound = false
        var currentPos = c
        var separatorStartIndex: Int = string.length
        var separatorEndIndex: Int
        while (currentPos < string.length && !separatorFound) {
            val char = string[currentPos]
            when {
                char == '\n' || char == '\r' -> {
                    separatorFound = true
                    separatorStartIndex = currentPos++
                    separatorEndIndex = currentPos
                    // \r\n counts as one separator of length 2; a lone \r or \n has length 1.
                    if (char == '\r' && currentPos < string.length && string[currentPos] == '\n') {
                        separatorEndIndex = currentPos + 1
                    }
                    d = separatorStartIndex
                    e = separatorEndIndex - separatorStartIndex
                }
                else -> {
                    currentPos += 1
                }
            }
        }
        // separator is not found
        if (!separatorFound) {
            d = string.length
            // -1 marks the tail as the last line, so the following hasNext ends.
            e = -1
        }
        b = 1
        return true
    }
}

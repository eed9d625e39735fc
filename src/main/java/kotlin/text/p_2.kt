/*
 * Checks whether a string is a well-formed Java floating-point literal before converting it, so
 * that n and o return null instead of throwing. m trims characters up to ' ' from both ends and
 * takes one optional sign. It then takes either a hexadecimal body, which needs a 'p' exponent, or
 * a decimal body, NaN or Infinity. An optional exponent and an optional 'f' or 'd' suffix may
 * follow. Each scan moves startIndex forward, and -1 marks a failed part.
 */
package kotlin.text

private fun m(s: String): Boolean {
    var endIndex = s.length - 1

    var startIndex = 0
    while (startIndex <= endIndex && s[startIndex] <= ' ') ++startIndex
    // An empty or all-blank string ends here, because endIndex starts at -1 or every char is
    // skipped.
    if (startIndex > endIndex) return false

    while (endIndex > startIndex && s[endIndex] <= ' ') --endIndex

    if (s[startIndex] == '+' || s[startIndex] == '-') ++startIndex
    if (startIndex > endIndex) return false

    var hasHexadecimalBodyExponent = false

    if (s[startIndex] == '0') {
        // A lone "0", or "+0", is complete.
        if (startIndex + 1 > endIndex) return true
        var index = startIndex + 1

        // hexadecimal form: needs digits before or after the dot and a 'p' exponent
        if ((s[index].code or 0x20) == 'x'.code) {
            // Skips the "0x" prefix.
            startIndex += 2
            index = startIndex
            while (index <= endIndex) {
                val c = s[index]
                // Subtracting and masking with 0xffff turns chars below '0' into large values, so
                // one compare tests '0'..'9'. The OR with 0x20 folds 'A'..'F' onto 'a'..'f': 'B'
                // is 0x42, which becomes 0x62 'b', minus 'a' gives 1, below 6.
                if ((c - '0' and 0xffff) >= 10 && ((c.code or 0x20) - 'a'.code and 0xffff) >= 6)
                    break
                index++
            }
            val hasHexDigits = startIndex != index
            if (index <= endIndex) {
                var hasHexDigitsAfterDot = false
                if (s[index] == '.') {
                    index++
                    startIndex = index
                    while (startIndex <= endIndex) {
                        val c = s[startIndex]
                        if ((c - '0' and 0xffff) >= 10 && ((c.code or 0x20) - 'a'.code and 0xffff) >= 6)
                            break
                        startIndex++
                    }
                    hasHexDigitsAfterDot = index != startIndex
                } else {
                    startIndex = index
                }
                // "0x.p1" has no hex digit on either side of the dot, so it fails.
                if (!hasHexDigits && !hasHexDigitsAfterDot) {
                    startIndex = -1
                }
            } else {
                startIndex = -1
            }

            // Hex without an exponent, such as "0x1", fails, because nothing is left after the
            // body for the 'p'.
            if (startIndex == -1 || startIndex > endIndex) return false
            hasHexadecimalBodyExponent = true
        }
    }

    if (!hasHexadecimalBodyExponent) {
        var index = startIndex
        while (index <= endIndex && (s[index] - '0' and 0xffff) < 10) index++
        val hasDigits = startIndex != index
        if (index > endIndex) {
            // Only digits, such as "12", means the whole string was consumed.
            startIndex = index
        } else {
            var hasDigitsAfterDot = false
            if (s[index] == '.') {
                index++
                startIndex = index
                while (startIndex <= endIndex && (s[startIndex] - '0' and 0xffff) < 10) startIndex++
                hasDigitsAfterDot = index != startIndex
            } else {
                startIndex = index
            }

            // Here no digits were found on either side of a dot. The rest must then be exactly
            // "NaN" (3 chars) or "Infinity" (8 chars), matched case-sensitively. For "-Infinity",
            // the sign makes startIndex 1 and endIndex 8 = 1 + 7.
            if (!hasDigits && !hasDigitsAfterDot) {
                // "NaN" or "Infinity" has to fill the rest
                val special = if (endIndex == startIndex + 2) {
                    "NaN"
                } else if (endIndex == startIndex + 7) {
                    "Infinity"
                } else {
                    null
                }
                startIndex = if (special == null || s.indexOf(special, startIndex, false) != startIndex) {
                    -1
                } else {
                    endIndex + 1
                }
            }
        }

        if (startIndex == -1) return false
        // The body consumed everything, as in "1.5" or "NaN", so no exponent or suffix follows.
        if (startIndex > endIndex) return true
    }

    var index = startIndex + 1
    val marker = s[startIndex].code or 0x20
    // Decimal literals take 'e' and hex literals take 'p', matched case-insensitively.
    if (marker != (if (hasHexadecimalBodyExponent) 'p'.code else 'e'.code)) {
        // only a final 'f' or 'd' suffix may be left
        return !hasHexadecimalBodyExponent && (marker == 'f'.code || marker == 'd'.code) && index > endIndex
    }
    // "1e" has an exponent marker with no digits.
    if (index > endIndex) return false

    if (s[index] == '+' || s[index] == '-') {
        // Skips the marker and the sign, so "1e+" fails at the next check.
        index = startIndex + 2
        if (index > endIndex) return false
    }

    while (index <= endIndex && (s[index] - '0' and 0xffff) < 10) index++
    if (index > endIndex) return true

    // Exactly one char left after the exponent digits may be the suffix, as in "1e5d".
    if (index == endIndex) {
        val suffix = s[index].code or 0x20
        return suffix == 'f'.code || suffix == 'd'.code
    }

    return false
}

public fun String.n(): Double? =
    try {
        if (m(this)) {
            toDouble()
        } else {
            null
        }
    } catch (e: NumberFormatException) {
        null
    }

/**
 * Uses the same check. toFloat returns Infinity for values too large for a Float instead of
 * throwing.
 */
public fun String.o(): Float? =
    try {
        if (m(this)) {
            toFloat()
        } else {
            null
        }
    } catch (e: NumberFormatException) {
        null
    }

/*
 * Holds the concrete rules that check a String against a character-length range, an encoded
 * byte-length range or a regex, and each returns a Rule.Result.
 */
package app.validation

import java.nio.charset.Charset

abstract class ConstrainedRule(optional: Boolean = false) : Rule(optional){


    class LengthRule(val range: IntRange) : ConstrainedRule() {
        constructor(length: Int) : this(length..length)

        /**
         * A null string counts as length 0, so it passes only when 0 is in range. LengthRule(5)
         * accepts "abcde" and rejects "abc".
         */
        fun check(s: String?): Result =
            if ((s?.length ?: 0) in range) Result.Valid else Result.Invalid(LengthFailure(s, range))

        override fun validate(value: Any?): Result {
            return check(value as String?)
        }
    }
    class ByteLengthRule(val range: IntRange, val charset: Charset) : ConstrainedRule() {
        constructor(min: Int, max: Int, charset: Charset) : this(min..max, charset)


        fun check(s: String?): Result =
            if ((s?.length ?: 0) > range.last)
                Result.Invalid(LengthFailure(s, range))
            else {

                // single-byte charsets: byte count equals char count
                val byteSize = if (charset == Charsets.US_ASCII || charset == Charsets.ISO_8859_1) {
                    (s?.length ?: 0)
                } else {
                    s?.toByteArray(charset)?.size ?: 0
                }

                if (byteSize in range)
                    Result.Valid
                else
                    Result.Invalid(LengthFailure(s, range))
            }

        override fun validate(value: Any?): Result {
            return check(value as String?)
        }
    }


    class RegexRule(val regex: Regex) : ConstrainedRule() {
        constructor(regexString: String) : this(Regex(regexString))

        fun check(s: String?): Result =
            if (s != null && regex.matches(s)) Result.Valid else Result.Invalid(RegexFailure(s, regex))

        override fun validate(value: Any?): Result {
            return check(value as String?)
        }

    }
}

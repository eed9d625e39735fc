/*
 * Records the rejected string and the range that a length check required.
 */
package app.validation

class LengthFailure(val value: String?, val range: IntRange) : Rule.FailureCause

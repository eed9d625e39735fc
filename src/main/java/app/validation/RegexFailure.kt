/*
 * Records the rejected string and the regex it failed to match in full.
 */
package app.validation

class RegexFailure(val value: String?, val regex: Regex) : Rule.FailureCause

/*
 * Immutable value pairing a referrer string with its source.
 */
package app.referrer

data class Referrer(val referrer: String, val source: String)

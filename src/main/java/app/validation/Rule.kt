/*
 * Base for validators that map any value to Valid, or to Invalid with a failure cause.
 */
package app.validation

abstract class Rule(val optional: Boolean) {
    abstract fun validate(value:Any?): Result;
    sealed interface Result {
        object Valid : Result
        class Invalid(val cause: FailureCause) : Result
    }
    interface FailureCause
}

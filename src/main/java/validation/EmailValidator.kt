package validation

import android.util.Patterns

/**
 * Checks the shape of an e-mail address.
 */
object EmailValidator {
    fun isValid(email: CharSequence?): Boolean =
        !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidEmail(email: CharSequence?): Boolean = isValid(email)
}

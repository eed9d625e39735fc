package validation

import android.util.Patterns

/**
 * Checks the shape of an e-mail address.
 */
object EmailValidator {
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

package validation

import android.util.Patterns

object EmailValidator {
    fun isValid(email: CharSequence?): Boolean = !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email).matches()

    fun isValidEmail(email: CharSequence?): Boolean = isValid(email)
}

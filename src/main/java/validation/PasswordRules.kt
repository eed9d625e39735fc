package validation

import com.eltara.ma.app.util.AppState
import java.util.regex.Pattern

/**
 * The password rules: the pattern the app configuration sets in AppState, and confirmation equality.
 */
object PasswordRules {
    fun isValidPassword(password: String): Boolean =
        Pattern.compile(AppState.getPasswordPattern() ?: "").matcher(password).matches()

    fun passwordsMatch(password: String, confirmation: String): Boolean = password == confirmation
}

package fi

/**
 * Told by the registration form's fields whenever their own validity changes.
 */
interface ConfirmAvanceDirections {
    fun onValidChanged(valid: Boolean)
}

/*
 * Sets typewriterTextDisplayed to false in the private TypewriterPrefs preferences; apply saves it
 * asynchronously.
 */
package rm

import android.content.Context

fun resetTypewriterState(context: Context) {
    val sharedPreferences = context.getSharedPreferences("TypewriterPrefs", Context.MODE_PRIVATE)
    val editor = sharedPreferences.edit()
    editor.putBoolean("typewriterTextDisplayed", false)
    editor.apply()
}

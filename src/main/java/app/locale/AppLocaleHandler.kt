package app.locale

import android.app.Activity
import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import java.util.Locale

/**
 * What an activity asks of its locale handling: wrapped contexts, layout direction and locale changes.
 */
interface AppLocaleHandler {
    fun wrapBaseContext(newBase: Context): Context
    fun wrapApplicationContext(applicationContext: Context): Context
    fun updateCurrentLocale()
    fun applyLayoutDirection(activity: Activity)
    fun wrapDelegate(delegate: AppCompatDelegate): AppCompatDelegate
    fun recreateIfLocaleChanged(activity: Activity)
    fun applyNewLocale(activity: Activity, newLocale: Locale)
}

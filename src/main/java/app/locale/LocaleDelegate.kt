/*
 * Implements AppLocaleHandler with LocaleHelper, which wraps contexts and sets locales. The layout
 * direction follows the default locale. currentLocale records the locale last applied, so a
 * changed default can trigger recreation.
 */
package app.locale

import android.app.Activity
import android.content.Context
import com.zeugmasolutions.localehelper.LocaleHelper
import android.view.View
import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.LocaleHelperAppCompatDelegate
import java.util.Locale

class LocaleDelegate : AppLocaleHandler {
    private var currentLocale: Locale = Locale.getDefault()
    private var appCompatDelegate: AppCompatDelegate? = null

    override fun wrapBaseContext(newBase: Context): Context = LocaleHelper.onAttach(newBase)

    override fun wrapApplicationContext(applicationContext: Context): Context = applicationContext

    override fun updateCurrentLocale() {
        currentLocale = Locale.getDefault()
    }

    override fun applyLayoutDirection(activity: Activity) {
        activity.window.decorView.layoutDirection =
            if (LocaleHelper.isRTL(Locale.getDefault())) {
                View.LAYOUT_DIRECTION_RTL
            } else {
                View.LAYOUT_DIRECTION_LTR
            }
    }

    override fun wrapDelegate(delegate: AppCompatDelegate): AppCompatDelegate {
        val base = delegate
        // Creates the wrapping delegate once and returns that same instance on later calls, even
        // if a different delegate is passed.
        return appCompatDelegate ?: LocaleHelperAppCompatDelegate(base).also { appCompatDelegate = it }
    }

    override fun recreateIfLocaleChanged(activity: Activity) {
        // Recreates only when the default locale differs from the one last recorded by
        // updateCurrentLocale or applyNewLocale.
        if (currentLocale == Locale.getDefault()) return
        activity.recreate()
    }

    override fun applyNewLocale(activity: Activity, newLocale: Locale) {
        LocaleHelper.setLocale(activity, newLocale)
        currentLocale = newLocale
        activity.recreate()
    }
}

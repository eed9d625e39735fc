/*
 * Reads and sets a Configuration's primary locale.
 */
package app.locale

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import java.util.Locale

val Context.contextLocale: Locale
    get() = resources.configuration.configurationLocale

/**
 * Uses locales[0] from API 24 on, and the older locale field below that.
 */
val Configuration.configurationLocale: Locale
    get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) locales[0] else locale

fun Configuration.setConfigurationLocale(locale: Locale) {
    setLocale(locale)
}

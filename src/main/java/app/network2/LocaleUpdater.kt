/*
 * Switches the app language by setting the default Locale and then updating the context's
 * resources configuration with a locale built from the given language code.
 */
package app.network2

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources

import java.util.Locale

object LocaleUpdater {
        fun setLanguage(context: Context, language: String) {
            applyLocale(context, language)
        }

        private fun applyLocale(context: Context, lang: String) {
            val resources: Resources = context.resources
            val locale = Locale(lang)
            val config: Configuration =
                Configuration(resources.configuration)
            context.createConfigurationContext(resources.configuration)
            Locale.setDefault(locale)
            config.setLocale(locale)

            // Updating configuration
            context.resources.updateConfiguration(
                config,
                resources.displayMetrics
            )
        }
}

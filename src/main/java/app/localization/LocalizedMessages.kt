package app.localization

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalConfiguration
import app.language.LanguageOptionData
import com.google.gson.GsonBuilder
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.common.design.TextBindings
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.zeugmasolutions.localehelper.Locales
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale

object LocalizedMessages {

    // Holds the loaded configuration so we don't decode it every time
    var cachedConfiguration: AppConfiguration? = null

    // Gets the device language code (like "fr" or "ar")
    fun getDeviceLanguage(): String {
        return Resources.getSystem().configuration.locale.language
    }

    // Loads the app configuration from SharedPreferences
    fun loadConfiguration(): AppConfiguration? {
        if (cachedConfiguration == null) {
            val jsonConfig = PreferencesHolder.getPreferences().getString(
                "APP-Configuration3.26.1", null
            )
            // Gson returns null for a null string, so while the preference is missing nothing is
            // cached and every call reads preferences again.
            cachedConfiguration = GsonBuilder().create().fromJson(jsonConfig, AppConfiguration::class.java)
        }
        return cachedConfiguration
    }

    // Picks the language object that's marked as default, or falls back to the last one and marks it
    fun List<LanguageOptionData>.selectDefaultLanguage(): LanguageOptionData? {
        // With no entry marked default, the last element is flagged default in place. An empty
        // list returns null.
        return find { it.default == true } ?: lastOrNull()?.also { it.default = true }
    }

    // Gets the current language code inside Compose UI
    @Composable
    fun getComposeLanguage(): String {
        val configuration = LocalConfiguration.current
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.locales[0]
        } else {
            @Suppress("DEPRECATION")
            configuration.locale
        }
        return locale.language
    }

    // Returns readable language name like "English", "Français", or "العربية"
    fun Context.getLanguageName(): String {
        // Any code other than en, fr or ar is shown as French.
        return when (getLanguageCode(this)) {
            "en" -> "English"
            "fr" -> "Français"
            "ar" -> "العربية"
            else -> "Français"
        }
    }

    // Gets the current language code from app context
    fun getLanguageCode(context: Context): String {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            context.resources.configuration.locales[0].language
        } else {
            @Suppress("DEPRECATION")
            context.resources.configuration.locale.language
        }
    }

    // Translates a key into the given language, falling back to the key itself
    fun translate(key: String, languageCode: String): String {
        var translatedText = key
        try {
            val config = loadConfiguration()
            val keyValue = config?.appLanguagesData?.get(key)
            // English and any unknown code read the French variant.
            translatedText = when (languageCode) {
                "ar" -> keyValue?.ar ?: key
                "fr" -> keyValue?.fr ?: key
                else -> keyValue?.fr ?: key
            }
        } catch (ex: Exception) {}
        return translatedText
    }

    // Chooses the correct text depending on language
    fun localize(
        context: Context,
        en: String? = null,
        fr: String? = null,
        ar: String? = null
    ): String {
        // Unknown codes use the French text, and orEmpty turns a missing variant into "".
        return when (getLanguageCode(context)) {
            "ar" -> ar
            "fr" -> fr
            "en" -> en
            else -> fr
        }.orEmpty()
    }

    // Looks up the error message for this key after trimming spaces
    fun String.getErrorMessage(): String =
        findErrorMessage(trim()).orEmpty()

    // Parses this JSON error body after trimming spaces and returns the localized message
    fun String.getParsedErrorMessage(): String =
        parseErrorMessage(trim()).orEmpty()

    // Gets localized message for this key after trimming spaces
    fun String.getMessage(): String =
        findMessage(trim(), silent = false).orEmpty()

    // Finds error message using translation key
    fun findErrorMessage(key: String, silent: Boolean = false): String? {
        val config = loadConfiguration()
        val language = TextBindings.isFrench
        val errorMessage = config?.appErrorMessages?.get(key)
        // isFrench false selects Arabic, so English users also get Arabic error text here.
        val translated = if (language) errorMessage?.fr else errorMessage?.ar
        val fallback = if (language)
            config?.appErrorMessages?.get("generic_exception")?.fr
        else
            config?.appErrorMessages?.get("generic_exception")?.ar

        return when {
            // In silent mode a missing translation gives the generic_exception text. Otherwise the
            // key itself is returned, the reverse of parseErrorMessage's silent handling.
            translated.isNullOrEmpty() && silent -> fallback
            translated.isNullOrEmpty() -> key
            else -> translated
        }
    }

    // Finds general message using translation key
    fun findMessage(key: String, silent: Boolean = false): String? {
        return try {
            val config = loadConfiguration()
            val language = TextBindings.isFrench
            val message = config?.appLanguagesData?.get(key)
            val translated = if (language) message?.fr else message?.ar

            return when {
                // Only null counts as missing here, so an empty translation is returned as an
                // empty string rather than the key.
                translated == null && silent -> ""
                translated == null -> key
                else -> translated
            }
        } catch (e: Exception) {
            e.printStackTrace()
            // Mirrors the normal result: empty when silent, otherwise the key.
            if (silent) "" else key
        }
    }

    // Tries to parse JSON error and returns translated message
    fun parseErrorMessage(key: String, silent: Boolean = false): String? {
        val prefix = ""
        val config = loadConfiguration()
        val language = TextBindings.isFrench
        val generic = config?.appErrorMessages?.get("generic_exception")
        val fallback = if (language) generic?.fr else generic?.ar

        try {
            val json = JSONObject(key)
            // Throws JSONException when the body is not a JSON object or has no "error" field,
            // which leads to the fallback below.
            val errorKey = json.getString("error")
            val found = if (language)
                config?.appErrorMessages?.get(errorKey)?.fr
            else
                config?.appErrorMessages?.get(errorKey)?.ar

            return when {
                // Silent callers get an empty string, never the generic message.
                found.isNullOrEmpty() && silent -> prefix
                found.isNullOrEmpty() -> fallback
                else -> found
            }
        } catch (ex: JSONException) {
            return when {
                silent -> prefix
                else -> fallback
            }
        }
    }

    // Gets localized error message without JSON parsing
    fun lookupErrorMessage(key: String, silent: Boolean = false): String? {
        val prefix = ""
        val config = loadConfiguration()
        val language = TextBindings.isFrench
        val generic = config?.appErrorMessages?.get("generic_exception")
        val fallback = if (language) generic?.fr else generic?.ar

        return try {
            val message = if (language)
                config?.appErrorMessages?.get(key)?.fr
            else
                config?.appErrorMessages?.get(key)?.ar

            when {
                message.isNullOrEmpty() && silent -> prefix
                message.isNullOrEmpty() -> fallback
                else -> message
            }
        } catch (ex: Exception) {
            // Same result as a missing message: empty when silent, otherwise the generic text,
            // which may itself be null.
            if (silent) prefix else fallback
        }
    }

    // Changes the current locale and saves the language preference
    fun setLanguage(activity: Activity, languageCode: String): Boolean {
        PreferencesHolder.saveObject(languageCode, "LANG")
        MainActivity.langstate = 1
        // Runs before the empty check, so an empty code still saves "LANG" and switches isFrench
        // off.
        TextBindings.isFrench = languageCode == "fr"

        if (languageCode.isNotEmpty()) {
            if (activity is MainActivity) {
                activity.updateLocale(
                    when (languageCode) {
                        "fr" -> Locales.French
                        "ar" -> Locale("ar", "MA")
                        "en" -> Locales.English
                        else -> Locales.French
                    },
                )
                return true
            }
        }
        // Reached for an empty code or a non-MainActivity caller, after the preference and flag
        // were already changed.
        return false
    }
}

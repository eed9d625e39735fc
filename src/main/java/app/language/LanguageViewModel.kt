/*
 * Reads the saved app configuration JSON from preferences, parses it with Gson and publishes its
 * active languages as option items through languageOptions. Loading runs once at construction and
 * again on each loadLanguageOptions call.
 */
package app.language

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.BaseViewModel
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.configuration.AppConfiguration
import com.eltara.ma.app.data.repositories.RetrofitServiceHolder

/**
 * Holds the languages that are active in the stored app configuration.
 */
class LanguageViewModel(
    private val repository: RetrofitServiceHolder
) : BaseViewModel() {
    private val mutableLanguages = MutableLiveData<List<LanguageOptionData>>()
    val languages: LiveData<List<LanguageOptionData>> = mutableLanguages

    private val mutableLanguageOptions = MutableLiveData<List<LanguageOptionData>>()
    val languageOptions: LiveData<List<LanguageOptionData>> = mutableLanguageOptions

    init {
        loadLanguageOptions()
    }

    fun loadLanguageOptions() {
        val configString =
            PreferencesHolder.getPreferences()
                .getString("APP-Configuration3.26.1", null)

        val appConfig = GsonBuilder()
            .create()
            .fromJson(configString, AppConfiguration::class.java)

        // Keeps only entries whose active is exactly true; a null config or null list gives an
        // empty list.
        val languages = appConfig?.appLanguagesList
            ?.filter { it.active == true }
            .orEmpty()

        // Uses setValue, so this must run on the main thread.
        mutableLanguageOptions.value = languages.toLanguageOptionDataList()
    }
}

/*
 * Reads the stored configuration JSON from preferences and parses it anew on every call, with no
 * caching.
 */
package com.eltara.ma.app.data.models.configuration

import com.google.gson.GsonBuilder
import com.eltara.ma.app.common.PreferencesHolder
import com.eltara.ma.app.data.models.myLine.AppConfigLigne.Service

class AppConfigurationProvider {

    fun getConfiguration(): AppConfiguration? {
        val configration = PreferencesHolder.getPreferences()
            .getString("APP-Configuration3.26.1", null)
        // When no string is stored this parses null and returns null, while malformed JSON throws.
        return GsonBuilder().create().fromJson(configration, AppConfiguration::class.java)
    }

    /**
     * Returns an empty list when nothing is stored or services is absent.
     */
    fun getServices(): List<Service> = getConfiguration()?.services ?: emptyList()

}

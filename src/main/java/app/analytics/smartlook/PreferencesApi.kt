/*
 * Wraps an ag_2 instance. identify and setToken pass their argument straight to it, and the nested
 * cache reads two sets from it.
 */
package app.analytics.smartlook

import com.smartlook.ag_2

class PreferencesApi(private val api: ag_2) {

    inner class PreferenceCache {

        inner class PreferenceSets {
            val first: Set<*> = api.f()
            val second: Set<*> = api.a()
        }

        val sets = PreferenceSets()
        val callbacks = PreferenceCallbacks()

        inner class PreferenceCallbacks
    }

    /**
     * Built while PreferencesApi is constructed, so both sets in PreferenceSets are read once then
     * and never refreshed.
     */
    val bindings = PreferenceCache()

    fun identify(userIds: String?) {
        api.a(userIds)
    }

    fun setToken(token: String) {
        api.setProjectKey(token)
    }
}

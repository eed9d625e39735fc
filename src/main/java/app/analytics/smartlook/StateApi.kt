/*
 * Wraps a u3_2 instance. status is fetched again on every read, while the two sets in the nested
 * cache are read once, when StateApi is built.
 */
package app.analytics.smartlook

import com.smartlook.android.core.api.enumeration.Status
import com.smartlook.u3_2

class StateApi(private val api: u3_2) {

    inner class StateCache {

        inner class StateSets {
            val first: Set<*> = api.f()
            val second: Set<*> = api.a()
        }

        val sets = StateSets()
        val callbacks = StateCallbacks()

        inner class StateCallbacks
    }

    val cache = StateCache()

    val status: Status get() = api.e()
}

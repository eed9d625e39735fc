/*
 * Reads one set from w0_2 at construction and exposes it as sessionIds.
 */
package app.analytics.smartlook

import com.smartlook.w0_2

class SessionApi(private val api: w0_2) {

    val sessionIds: Set<*> = api.a()
}

/*
 * Wraps the session API in a SessionApi and reads userIds once, at construction.
 */
package app.analytics.smartlook

import com.smartlook.q_2
import com.smartlook.w0_2

class UserSessionApi(private val userApi: q_2, sessionApi: w0_2) {

    val sessionTracker = SessionApi(sessionApi)
    val userIds: Set<*> = userApi.a()
}

/*
 * Builds one wrapper per injected API and forwards start, stop and trackEvent to the core API. The
 * user and session APIs are merged into a single UserSessionApi. properties is read from the core
 * API once, at construction. preferencesApi and stateApi return the same objects as preferences
 * and state.
 */
package app.analytics.smartlook

import com.smartlook.ag_2
import com.smartlook.android.core.api.model.Properties
import com.smartlook.dd_2
import com.smartlook.q2_2
import com.smartlook.q_2
import com.smartlook.s5_2
import com.smartlook.sd_2
import com.smartlook.td_2
import com.smartlook.u3_2
import com.smartlook.w0_2

class SmartlookFacade(
    private val coreApi: q2_2,
    userApi: q_2,
    sessionApi: w0_2,
    setupConfigurationApi: td_2,
    preferencesApi: ag_2,
    stateApi: u3_2,
    logApi: s5_2,
    sensitivityApi: sd_2
) {

    val userApi = UserSessionApi(userApi, sessionApi)
    val setupConfiguration = SetupConfigurationApi(setupConfigurationApi)
    val preferences = PreferencesApi(preferencesApi)
    val state = StateApi(stateApi)
    val log = LogApi(logApi)
    val sensitivity = SensitivityApi(sensitivityApi)
    val properties: Properties = coreApi.h()

    val preferencesApi: PreferencesApi
        get() = preferences

    val stateApi: StateApi
        get() = state

    fun start() {
        coreApi.a()
    }

    fun stop() {
        coreApi.l()
    }

    fun trackEvent(eventName: String, properties: Properties?) {
        coreApi.i(eventName, properties)
    }

    companion object {
        /**
         * A getter with no backing field, so dd_2.a_5.f() runs again on every access and nothing
         * is cached here.
         */
        val instance: SmartlookFacade get() = dd_2.a_5.f()
    }
}

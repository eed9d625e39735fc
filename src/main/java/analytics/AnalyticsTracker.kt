/*
 * Routes every event name and bundle to the analytics object held by the application singleton.
 * Each tracking method here passes straight through to logEvent, so they differ only in name.
 */
package analytics

import android.os.Bundle
import com.eltara.ma.app.EltaRaApplication

/** Sends the app's events to Firebase Analytics (the instance EltaRaApplication creates). */
object AnalyticsTracker {
    /**
     * Returns this same object, for callers that expect an instance accessor.
     */
    val instance: AnalyticsTracker
        get() = this

    fun logEvent(eventName: String, bundle: Bundle?) =
        EltaRaApplication.getInstance().analytics.logEvent(eventName, bundle)

    fun track(eventName: String, bundle: Bundle?) = logEvent(eventName, bundle)

    fun trackEvent(eventName: String, bundle: Bundle?) = logEvent(eventName, bundle)

    fun trackEventWithParams(eventName: String, bundle: Bundle?) = logEvent(eventName, bundle)

    fun logEventFA(eventName: String, bundle: Bundle?) = logEvent(eventName, bundle)

    fun showAnalyticsData(eventName: String, bundle: Bundle?) = logEvent(eventName, bundle)
}

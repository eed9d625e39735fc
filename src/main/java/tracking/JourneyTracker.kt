package tracking

import analytics.AnalyticsTracker
import android.content.Context
import android.os.Bundle
import com.eltara.ma.app.StringResources

/**
 * Logs a journey event: the journey key goes into the bundle under fire_base_cle_parcours.
 */
object JourneyTracker {
    fun track(bundle: Bundle, context: Context, journey: String, eventName: String) {
        bundle.putString(context.getString(StringResources.fire_base_cle_parcours), journey)
        AnalyticsTracker.logEvent(eventName, bundle)
    }
}

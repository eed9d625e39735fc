/*
 * Checks whether the app may show notifications and opens the system notification settings for
 * this app.
 */
package notifications

import android.content.Context
import android.content.Intent
import android.provider.Settings
import androidx.core.app.NotificationManagerCompat

object NotificationSettings {
    fun areNotificationsEnabled(context: Context): Boolean =
        NotificationManagerCompat.from(context).areNotificationsEnabled()

    fun openNotificationSettings(context: Context) {
        // ACTION_APP_NOTIFICATION_SETTINGS needs API 26. A non-activity context would also need
        // FLAG_ACTIVITY_NEW_TASK to start this.
        context.startActivity(
            Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
        )
    }
}

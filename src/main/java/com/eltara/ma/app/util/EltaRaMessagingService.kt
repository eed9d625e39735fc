/*
 * Receives Firebase Cloud Messaging pushes and turns any notification payload into a system
 * notification that opens MainActivity. onMessageReceived reads redirectUrl and topic from the
 * data map and passes them, with the title and body, to showNotification, which packs them into
 * intent extras. Data-only messages are logged but show nothing. onNewToken stores the refreshed
 * token in AppState.currentFilter. Each notification id is taken from AppState.retryCount, which
 * goes up by one per post.
 */
package com.eltara.ma.app.util

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Color
import android.media.RingtoneManager
import android.os.Build
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.eltara.ma.app.MainActivity
import com.eltara.ma.app.R
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import timber.log.Timber

class EltaRaMessagingService : FirebaseMessagingService() {

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Timber.tag("MyFirebaseMsgService").i("onMessageReceived :")
        // Either data key may be absent; a missing value is forwarded as a null extra.
        val redirectUrl = remoteMessage.data["redirectUrl"]
        val topic = remoteMessage.data["topic"]
        Timber.tag("MyFirebaseMsgService")
            .i(remoteMessage.notification?.toString() ?: "Notification is null")
        Timber.tag("MyFirebaseMsgService")
            .i(redirectUrl?.let { "redirectUrl : $it" } ?: "Notification is null")

        // Check if message contains a notification payload.
        remoteMessage.notification?.let {
            showNotification(it.title ?: "", it.body ?: "", redirectUrl, topic)
        }

        super.onMessageReceived(remoteMessage)
    }

    override fun onNewToken(token: String) {
        Timber.tag("MyFirebaseMsgService").d("Refreshed token")

        // The token is kept out of the log and held only in the shared AppState field.
        AppState.currentFilter = token
    }
    /**
     * Create and show a simple notification containing the received FCM message.
     */
    fun showNotification(title: String?, messageBody: String?, redirectUrl: String?, topic:String?) {

        // With SINGLE_TOP, a MainActivity already at the top receives this intent instead of a new
        // instance being started, so the extras arrive either way.
        val intent = Intent(this, MainActivity::class.java).apply {
            action = Intent.ACTION_VIEW
            flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
            putExtra("redirectUrl", redirectUrl)
            putExtra("topic", topic)
        }

        // The low eight bits of the clock give a request code from 0 to 255. For example, 1000 ms
        // gives 232. FLAG_CANCEL_CURRENT then replaces any pending intent with the same code and a
        // matching intent.
        val requestID = (System.currentTimeMillis() and 0xffL).toInt()

        val pendingIntent = when {
            (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) -> {
                // FLAG_IMMUTABLE exists from API 23, and apps targeting Android 12 or later must
                // state mutability.
                PendingIntent.getActivity(applicationContext, requestID, intent, PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            }
            else -> {
                PendingIntent.getActivity(applicationContext, requestID, intent, PendingIntent.FLAG_CANCEL_CURRENT)
            }
        }
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // This channel id must match the one used to create the channel below, or the notification
        // is not shown on Oreo and later.
        val notificationBuilder = NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))
            .setSmallIcon(R.drawable.ic_inwi)
            .setColor(Color.parseColor("#AD2184"))
            .setContentText(messageBody)
            .setContentTitle(title)
            .setAutoCancel(true)
            .setSound(defaultSoundUri)
            .setContentIntent(pendingIntent)

        val notificationManager = NotificationManagerCompat.from(this)

        // Since android Oreo notification channel is needed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            // Creating a channel whose id already exists leaves its importance unchanged, so this
            // can run on every notification.
            val channel = NotificationChannel(
                getString(R.string.default_notification_channel_id),
                getString(R.string.app_name),
                NotificationManager.IMPORTANCE_HIGH
            )

            notificationManager.createNotificationChannel(channel)
        }

        // The post-increment uses the current retryCount as the id and then raises it, so
        // successive notifications stack instead of replacing each other.
        notificationManager.notify(AppState.retryCount++, notificationBuilder.build())
    }

    companion object
}

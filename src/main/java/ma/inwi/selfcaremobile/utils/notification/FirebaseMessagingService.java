/*
 * Receives Firebase Cloud Messaging pushes and turns those whose data carries both a screen name
 * and an mdn into one notification that opens AccueilActivity; it also posts each new registration
 * token to a remote endpoint. onMessageReceived takes the title and body from the notification
 * part, adds the body to the data map and hands both to sendNotification. sendNotification stores
 * the redirect and offer values in SharedPreferencesUtil, then calls createNotification, which
 * fills the shared notificationBuilder field; sendNotification then adds the tap intent and posts
 * it. notificationManager must be assigned before createNotification runs, because on Android O
 * and later that method reads it.
 */
package ma.inwi.selfcaremobile.utils.notification;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.RemoteMessage;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.DataOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.model.cvm.CvmOffer;
import ma.inwi.selfcaremobile.model.cvm.ResponseCvmOffer;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;

/**
 * Classe       : FirebaseMessagingService.java
 * Description  : Firebase cloud messaging service
 */
public class FirebaseMessagingService extends com.google.firebase.messaging.FirebaseMessagingService {

    /**
     * Log tag shared by onMessageReceived and onNewToken.
     */
    public static final String TAG = "FirebaseMessaging";
    /**
     * Built by createNotification and finished and posted by sendNotification; each message
     * replaces it.
     */
    public NotificationCompat.Builder notificationBuilder;
    /**
     * Assigned at the start of sendNotification and read by createNotification on API 26 and
     * later.
     */
    public NotificationManager notificationManager;

    /**
     * Configure and show notification
     */
    private void createNotification(String title, String message) {

        // A null or empty title falls back to fixed text, so the notification never shows a blank
        // title.
        if(title == null || title.isEmpty())
            title = "My inwi";

        // Below API 26 there are no notification channels, so the builder is made without one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder = new  NotificationCompat.Builder(this)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setContentTitle(title)
                    .setContentText(message)
                    .setChannelId("my_channel_01")
                    .setAutoCancel(true);
        }
        else {
            // The channel is created only on the first call; later calls find it and skip this
            // block, and the system keeps an existing channel's importance and vibration settings.
            if (notificationManager.getNotificationChannel("my_channel_01")==null) {

                NotificationChannel channel = new  NotificationChannel("my_channel_01", "firebase", NotificationManager.IMPORTANCE_HIGH);

                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});

                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder =  new  NotificationCompat.Builder(this, "my_channel_01");
            notificationBuilder.setContentTitle(title)
                    .setContentText(message)
                    .setSmallIcon(R.mipmap.ic_launcher_round)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        }
    }

    /**
     * Dispatch notification
     */
    private void sendNotification(String title, String message, Map<String, String> payload) {
        notificationManager = (NotificationManager)getSystemService(Context.NOTIFICATION_SERVICE);

        SharedPreferencesUtil.getInstance(this);
        Intent intent = new Intent(this, AccueilActivity.class);
        // If AccueilActivity is already in the task, the activities above it are cleared and it is
        // brought to the front.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        String screenName = payload.get("screenName"); // Redirect to screen

        String mdnToRedirect = payload.get("mdn"); // Mdn to redirect

        CvmOffer cvmOffer;
        ResponseCvmOffer responseCvm;

        // Messages missing either key store nothing and show no notification.
        if(screenName != null && mdnToRedirect != null) {
            // The intent carries no extras, so the target screen and mdn reach the app only
            // through these stored values.
            SharedPreferencesUtil.putString(this, "screenName", screenName);
            SharedPreferencesUtil.putString(this, "redirectMdn", mdnToRedirect);

            // Missing payload keys give null fields. ResponseCvmOffer takes action before message,
            // unlike CvmOffer.
            cvmOffer = new CvmOffer(payload.get("offerCvmId"), payload.get("offerCvmType"),
                    payload.get("offerCvmMessage"), payload.get("offerCvmValidityDate"),
                    payload.get("offerCvmAction"), payload.get("offerCvmDisplaySequence"));

            responseCvm = new ResponseCvmOffer(payload.get("offerCvmId"), payload.get("offerCvmType"),
                    payload.get("offerCvmAction"), payload.get("offerCvmMessage"));

            SharedPreferencesUtil.putObject(this, "cvmNotificationObject", cvmOffer);
            // Only the message of the response offer is persisted, not the whole object.
            SharedPreferencesUtil.putString(this, "ResponseCvm", responseCvm.getMessage());

            createNotification(title, message);

            // With request code 0 and FLAG_CANCEL_CURRENT, any earlier pending intent for this
            // same intent is cancelled and replaced.
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_CANCEL_CURRENT);

            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setChannelId("my_channel_01");

            // The fixed ID 0 makes each new notification replace the one already shown.
            notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        Map<String, String> data = remoteMessage.getData();

        remoteMessage.getNotification();

        RemoteMessage.Notification notification = remoteMessage.getNotification();
        // These empty defaults are used when the message has no notification part.
        String title = "";
        String body = "";
        if (notification != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        // The body is also passed along in the payload under "message".
        data.put("message",body);

        if (data != null) {
            if (data.size() > 0) {

                // Dispatch notification
                sendNotification(title, body, data);
            }
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
        super.onNewToken(token);
        String refreshedToken = token;
        sendToServer(refreshedToken);
        Log.d(TAG, "onNewToken");
    }

    /**
     * Sends the token as the POST body "token=<value>". Errors are only printed, so a failed
     * upload is not retried.
     */
    private void sendToServer(String refreshedToken) {
        HttpURLConnection conn = null;
        try {
            URL url = new  URL("https://www.tokens.example/store");
            // Wrapping the connection lets Firebase Performance record this request.
            conn = (HttpURLConnection) FirebasePerfUrlConnection.instrument(url.openConnection());
            conn.setDoOutput(true);
            conn.setDoInput(true);
            conn.setRequestMethod("POST");
            DataOutputStream dos = new  DataOutputStream(conn.getOutputStream());
            dos.writeBytes("token="+refreshedToken);
            dos.close();
            conn.connect();
            // Reading the response code makes the request finish. The status is not checked, so
            // any reply counts as done.
            conn.getResponseCode();
        } catch (MalformedURLException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Runs on both success and failure to release the connection.
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

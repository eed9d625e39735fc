/*
 * Downloads a campaign rules PDF in the background and reports its progress in a single system
 * notification. A start intent that carries an int "id" extra reaches onHandleIntent, which fills
 * the shared notification manager and builder fields. The public downloadRenveLin then hands a
 * delegate to the private overload, which runs the Retrofit call synchronously on the
 * IntentService worker thread. The delegate streams the body to a file under the public Downloads
 * directory, updates the notification about once per second, and ends with a complete or failed
 * notification. Every notification uses id 0, so each one replaces the one before.
 */
package ma.inwi.selfcaremobile.service.club_inwi;

import android.app.IntentService;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.content.FileProvider;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.bills.Download;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.service.sso.IHttpService;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RenveLinService extends IntentService {
    public static String SERVICE_NAME = "RenveLinService";
    /**
     * Set in onHandleIntent. Every notification helper reads it, so those helpers can only run
     * after that method has started.
     */
    public NotificationManager notificationManager;
    public NotificationCompat.Builder notificationBuilder;
    public int id;
    /**
     * The whole download size in whole MiB, rewritten for each chunk that is read.
     */
    public int totalFileSize;

    public RenveLinService() {
        super(SERVICE_NAME);
    }

    /**
     * IntentService runs this once per start intent. The download runs here on the worker thread,
     * so this method returns only after it has finished or failed.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        // This must come before any download step, because onDownloadFailed and the delegate
        // dereference this field.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);

        // The same literal is passed to every later setChannelId call, so all updates are posted
        // on this one channel.
        String channelId = "my_channel_01";

        // Channels exist only from Android O on, so older versions build the notification without
        // creating one.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_download_bill)
                    .setContentTitle(getString(R.string.download_title))
                    .setContentText(getResources().getString(R.string.downloadFile))
                    .setChannelId(channelId)
                    .setAutoCancel(true);
        } else {
            NotificationChannel channel = notificationManager.getNotificationChannel(channelId);

            // The channel is created only when it is missing; an existing channel keeps its
            // current settings.
            if (channel == null) {
                channel = new NotificationChannel(channelId, getString(R.string.download_title), NotificationManager.IMPORTANCE_HIGH);
                channel.enableVibration(true);
                channel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(channel);
            }
            notificationBuilder = new NotificationCompat.Builder(this, channelId);
            notificationBuilder
                    .setContentTitle(getString(R.string.download_title))
                    .setContentText(getResources().getString(R.string.downloadFile))
                    .setSmallIcon(R.drawable.ic_download_bill)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        }
        // A null intent skips the download, leaving only the notification builder prepared.
        if (intent != null) {
            getExtras(intent);
        }
    }

    private void getExtras(Intent intent) {
        // Without an "id" extra nothing is downloaded, and no notification is posted.
        if (intent.getExtras() != null && intent.hasExtra("id")) {
            id = intent.getExtras().getInt("id");
            downloadRenveLin(id);
        }
    }

    /**
     * @method downloadRenveLin
     * @description method for download pdf
     */
    public void downloadRenveLin(int campaignId) {

        // The delegate runs on this same worker thread, because the private overload calls
        // execute() and not enqueue().
        downloadRenveLin(new MainDelegate() {

            @Override
            public void onSuccessResponse(Object result) {
                ResponseBody responseBody = (ResponseBody) result;

                int count;
                // Counts whole seconds since the start, and a progress notification is due each
                // time the elapsed time passes 1000 * update ms.
                int update = 1;
                byte[] data = new byte[1024 * 4];
                // This is -1 when the server sends no length, so both the size and the progress
                // math below guard against it.
                long fileSize = responseBody.contentLength();
                InputStream bis = null;
                OutputStream output = null;
                File file = null;
                Download download = null;
                try {
                    long total = 0;
                    long startTime = System.currentTimeMillis();
                    bis = new BufferedInputStream(responseBody.byteStream(), 1024 * 8);
                    // The parent folder is created first so that FileOutputStream can open the
                    // file inside it.
                    if (Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) != null) {
                        File extStore = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Rewards Folder");
                        if (!extStore.exists())
                            extStore.mkdirs();
                        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Rewards Folder", "rewards_compagne_" + campaignId + ".pdf");
                    } else {
                        File extStore = new File(Environment.getExternalStorageDirectory().toString() + "/Rewards Folder");
                        if (!extStore.exists())
                            extStore.mkdirs();
                        file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString() + "/Rewards Folder", "rewards_compagne_" + campaignId + ".pdf");
                    }
                    // The tap action is attached before writing starts, so even the progress
                    // notification opens the PDF once it exists. FLAG_CANCEL_CURRENT replaces any
                    // earlier PendingIntent with request code 0.
                    PendingIntent pIntent = PendingIntent.getActivity(RenveLinService.this,
                            0,
                            RenveLinService.getOpenFileIntent(file, RenveLinService.this.getApplicationContext()),
                            PendingIntent.FLAG_CANCEL_CURRENT);
                    RenveLinService.this.notificationBuilder.setContentIntent(pIntent);
                    RenveLinService.this.notificationBuilder.setChannelId("my_channel_01");
                    RenveLinService.this.notificationManager.notify(0, RenveLinService.this.notificationBuilder.build());
                    output = new FileOutputStream(file);

                    // read returns -1 at the end of the stream, and count may be smaller than the
                    // 4 KiB buffer, so only count bytes are written.
                    while ((count = bis.read(data)) != -1) {

                        total += count;
                        // Math.max keeps the total from being below what has already arrived when
                        // the length is -1 or too small. For example, with fileSize 3,145,728 and
                        // total 1,048,576 it gives 3 MiB, current rounds to 1 and progress to 33.
                        totalFileSize = (int) (Math.max(fileSize, total) / (Math.pow(1024, 2)));
                        double current = Math.round(total / (Math.pow(1024, 2)));

                        // An unknown length leaves the bar at 0 for the whole download.
                        int progress = fileSize > 0 ? (int) ((total * 100) / fileSize) : 0;

                        long currentTime = System.currentTimeMillis() - startTime;

                        download = new Download();
                        download.setTotalFileSize(totalFileSize);

                        // Example: a chunk at 1,200 ms posts an update and raises update to 2, so
                        // the next update waits for more than 2,000 ms. After a long stall, each
                        // chunk posts one update until the counter catches up.
                        if (currentTime > 1000 * update) {

                            download.setCurrentFileSize((int) current);
                            download.setProgress(progress);
                            if (RenveLinService.this.notificationBuilder != null) {
                                RenveLinService.this.sendNotification(download);
                            }
                            update++;
                        }
                        output.write(data, 0, count);
                    }
                    // The completion notification is posted before the streams are flushed and
                    // closed.
                    if (RenveLinService.this.notificationBuilder != null) {
                        RenveLinService.this.onDownloadComplete();
                    }
                    output.flush();
                    output.close();
                    bis.close();
                } catch (FileNotFoundException e) {
                    // The file is removed only when it was already opened for writing, so an
                    // earlier failure leaves no file to delete.
                    if (output != null) file.delete();
                    RenveLinService.this.onDownloadFailed();
                    Log.d("ERROR STORE FILE", e.getMessage());
                } catch (IOException e) {
                    if (output != null) file.delete();
                    RenveLinService.this.onDownloadFailed();
                    Log.d("ERROR STORE FILE", e.getMessage());
                } finally {
                    // Closing the body releases the HTTP connection on success and on failure
                    // alike.
                    responseBody.close();
                    if (output != null) {
                        try {
                            output.close();
                        } catch (IOException e) {
                            Log.d("ERROR STORE FILE", "close failed");
                        }
                    }
                }
            }

            // The private overload reports failures through onDownloadFailed, not through these
            // callbacks.
            @Override
            public void onErrorResponse(int requestId, Object result) {

            }

            @Override
            public void forbidden() {

            }

        }, campaignId);
    }

    /**
     * @desctiption : Open file PDF on reader app
     */
    public static Intent getOpenFileIntent(final File f, Context context) {
        // The returned intent is used only by the PendingIntent of the notification.
        try {
            MimeTypeMap m = MimeTypeMap.getSingleton();
            Intent mediaIntent = new Intent(Intent.ACTION_VIEW);
            String type = m.getMimeTypeFromExtension("pdf");
            // The authority must match the one declared for the FileProvider, and the file must
            // lie under its configured paths. Otherwise getUriForFile throws, and this method
            // returns null.
            Uri contentUri = FileProvider.getUriForFile(context, context.getPackageName() + ".ma.inwi.selfcaremobile.provider", f);
            mediaIntent.setDataAndType(contentUri, type);
            // NEW_TASK is needed to start an activity from outside an activity, and the read grant
            // lets the PDF viewer open the content URI.
            mediaIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            mediaIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return mediaIntent;
        } catch (Exception e) {
            Log.d("Exception", e.getMessage());
        }
        return null;
    }

    private void onDownloadComplete() {
        Download download = new Download();
        download.setProgress(100);
        // The notification is cancelled and then posted again, so the final text appears as a new
        // notification with the progress bar removed.
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("File Downloaded");
        notificationBuilder.setChannelId("my_channel_01");
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void onDownloadFailed() {
        notificationManager.cancel(0);
        notificationBuilder.setProgress(0, 0, false);
        // The tap action is cleared so that a failed download does not point at a missing or
        // partial file.
        notificationBuilder.setContentIntent(null);
        notificationBuilder.setContentText("Download failed");
        notificationBuilder.setChannelId("my_channel_01");
        notificationManager.notify(0, notificationBuilder.build());
    }

    private void sendNotification(Download download) {
        notificationBuilder.setProgress(100, download.getProgress(), false);
        // Both numbers are whole MiB, so anything under 1 MiB shows as 0.
        notificationBuilder.setContentText(String.format("Downloaded (%d/%d) MB", download.getCurrentFileSize(), download.getTotalFileSize()));
        notificationBuilder.setChannelId("my_channel_01");
        notificationManager.notify(0, notificationBuilder.build());
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Removes the progress notification when the task is swiped away.
        notificationManager.cancel(0);
    }

    /**
     * @method downloadRenveLin
     * @description method for download pdf
     */
    private void downloadRenveLin(final MainDelegate mainDelegate, int campaignId) {
        // The portal client carries the token headers, and its authenticator refreshes the token
        // on a 401 before this call returns.
        IHttpService iHttpService = HttpClientService.getInstance().getClient(RenveLinService.this);
        Call<ResponseBody> call = iHttpService.downloadCampaignRulesFile(campaignId);
        try {
            Response<ResponseBody> response = call.execute();
            // Only a successful response with a body reaches the delegate, which then owns the
            // body and closes it.
            if (response.isSuccessful() && response.body() != null) {
                mainDelegate.onSuccessResponse(response.body());
            } else {
                onDownloadFailed();
            }
        } catch (IOException e) {
            onDownloadFailed();
        }

    }
}

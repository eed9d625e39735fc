package ma.inwi.selfcaremobile.service.bills;

import android.annotation.SuppressLint;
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
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.general.DownloadBillDelegate;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.model.bills.Bill;
import ma.inwi.selfcaremobile.model.bills.Download;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Android IntentService for downloading billing invoices in the background.
 * This service uses {@link android.app.IntentService}, which processes intent-based tasks in a worker thread
 * and stops automatically when all work is done.

 * It displays a notification to the user with download progress and completion status.
 *
 * <p>Usage:
 * Call this service by passing an Intent with a {@code Bill} object and the delegate interface.
 */
public class BillsService extends IntentService {
    /**
     * Name of the worker thread of this service.
     */
    public static String SERVICE_NAME = "BillsService";
    /**
     * Manages the notification shown to the user during download.
     */
    public NotificationManager notificationManager;

    /**
     * Builder for configuring the download notification.
     */
    public NotificationCompat.Builder notificationBuilder;

    /**
     * Total file size of the bill in megabytes.
     */
    public int totalFileSize;

    /**
     * Currently logged-in phone number (MDN).
     */
    public String currentMdn;

    /**
     * Bill object containing metadata for the invoice being downloaded.
     */
    public Bill bill;

    /**
     * Delegate passed through the intent extras.
     */
    public DownloadBillDelegate downloadBillDelegate;
    /**
     * Constructor required by Android for instantiating a service.
     * Must be declared as a public no-arg constructor.
     */
    public BillsService() {
        // SERVICE_NAME names the worker thread that runs onHandleIntent.
        super(SERVICE_NAME);
    }

    /**
     * Starts the download process for a given bill ID and user MDN.
     *
     * @param mainDelegate The delegate notified of a successful response from the server.
     * @param billId The unique identifier of the bill to be downloaded.
     */
    private void downloadBill(MainDelegate mainDelegate, String billId) {
        Call<ResponseBody> recallService;
        // enqueue returns at once, so onHandleIntent finishes before any body arrives. Writing the
        // file happens in the callback, not on the worker thread. currentMdn is null if its extra
        // was absent.
        recallService = HttpClientService.getInstance().getClient(this).downloadBill(billId, currentMdn);
        recallService.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // Only a successful response reaches the delegate. Error responses and failures
                // leave the notification as it was.
                if (response.isSuccessful()) {
                    mainDelegate.onSuccessResponse(response.body());
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Extracts necessary data from the {@link Intent} extras.
     *
     * @param intent The intent that started the service.
     */
    private void getExtras(Intent intent) {
        // Each field is read only when its extra is present, so a missing extra keeps whatever an
        // earlier intent handled by this instance set.
        if (intent.hasExtra("bill")) bill = (Bill) intent.getExtras().getSerializable("bill");
        if (intent.hasExtra("currentMdn")) currentMdn = intent.getStringExtra("currentMdn");
        if (intent.hasExtra("downloadDelegate")) {
            // The delegate must be Serializable to travel through the intent.
            downloadBillDelegate = (DownloadBillDelegate) intent.getSerializableExtra("downloadDelegate");
        }

    }

    /**
     * Generates an {@link Intent} to open a downloaded PDF file.
     *
     * @param file The file to open.
     * @param context The context used to access the file provider.
     * @return Intent capable of viewing the file, or null if error occurs.
     */
    public static Intent getOpenFileIntent(File file, Context context) {
        try {
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            Intent intent = new Intent(Intent.ACTION_VIEW);
            String type = mime.getMimeTypeFromExtension("pdf");
            // The authority is the package name plus this suffix and must match the FileProvider
            // declared in the manifest. Otherwise getUriForFile throws and this method returns
            // null.
            Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".ma.inwi.selfcaremobile.provider", file);
            intent.setDataAndType(uri, type);
            // NEW_TASK is needed because the view is launched from outside an activity. The read
            // grant lets the viewer open the content URI.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            return intent;
        } catch (Exception e) {
            Log.d("Exception", e.getMessage());
        }
        return null;
    }

    /**
     * Called when the download is complete. Updates the notification to indicate completion.
     */
    private void onDownloadComplete() {
        Download download = new Download();
        download.setProgress(100);
        // Notification id 0 is the only id this service uses, so re-posting replaces the progress
        // notification.
        notificationManager.cancel(0);
        // A zero maximum with indeterminate false removes the progress bar.
        notificationBuilder.setProgress(0, 0, false);
        notificationBuilder.setContentText("File Downloaded");
        notificationBuilder.setChannelId("my_channel_01");
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Updates the notification with the current download progress.
     *
     * @param download Download progress wrapper containing current size and progress value.
     */
    private void sendNotification(Download download) {
        notificationBuilder.setProgress(100, download.getProgress(), false);
        // Both sizes are whole megabytes, so a file under 1 MB shows as (0/0) MB.
        notificationBuilder.setContentText(String.format("Downloaded (%d/%d) MB", download.getCurrentFileSize(), download.getTotalFileSize()));
        notificationBuilder.setChannelId("my_channel_01");
        notificationManager.notify(0, notificationBuilder.build());
    }

    /**
     * Starts downloading a bill and saves it as a PDF in the public directory.
     * Handles progress tracking and notification updates.
     *
     * @param bill The bill object containing metadata such as bill number and date.
     */
    public void downloadBills(Bill bill) {
        // The bill number is sent as the bill ID.
        downloadBill(new MainDelegate() {
            @Override
            public void onErrorResponse(int errorCode, Object response) {
            }

            @Override
            public void forbidden() {
            }

            @Override
            public void onSuccessResponse(Object responseBody) {
                InputStream input = null;
                OutputStream output = null;
                File file = null;
                try {
                    byte[] data = new byte[4096];
                    long fileSize;
                    long total = 0;
                    int count;
                    ResponseBody bills = (ResponseBody) responseBody;
                    // The progress arithmetic needs a known positive length. contentLength
                    // returns -1 when the server sends none, in which case the progress and total
                    // size stay at zero.
                    fileSize = bills.contentLength();
                    input = new BufferedInputStream(bills.byteStream(), 8192);
                    String newFileName;

                    // Files go to an "INWI FACTURES" folder under public Downloads, or under the
                    // external storage root if that directory is null.
                    if (android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) != null) {
                        File directory = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/INWI FACTURES");

                        if (!directory.exists()) {
                            // The result of mkdirs is not checked. If the folder could not be
                            // made, opening the output stream below throws IOException, which the
                            // catch handles.
                            directory.mkdirs();
                        }
                        // The name has the form Facture_<bill date as yyyy-MM-dd>_<bill
                        // number>.pdf. Downloading the same bill again overwrites the earlier
                        // file.
                        newFileName = "Facture" + "_" + Utils.formatDate(bill.getBillDate(), "yyyy-MM-dd") + "_" + bill.getBillNo() + ".pdf";
                        file = new File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DOWNLOADS) + "/INWI FACTURES", newFileName);

                    } else {
                        File directory = new File(Environment.getExternalStorageDirectory() + "/INWI FACTURES");

                        if (!directory.exists()) {
                            directory.mkdirs();
                        }
                        newFileName = "Facture" + "_" + Utils.formatDate(bill.getBillDate(), "yyyy-MM-dd") + "_" + bill.getBillNo() + ".pdf";
                        file = new File(Environment.getExternalStorageDirectory() + "/INWI FACTURES", newFileName);
                    }
                    file.getPath();
                    // The tap action is attached before any bytes are written, so it points at the
                    // final path. FLAG_CANCEL_CURRENT replaces an earlier pending intent with
                    // request code 0.
                    PendingIntent pendingIntent = PendingIntent.getActivity(BillsService.this, 0, BillsService.getOpenFileIntent(file, BillsService.this.getApplicationContext()), PendingIntent.FLAG_CANCEL_CURRENT);
                    notificationBuilder.setContentIntent(pendingIntent);
                    notificationBuilder.setChannelId("my_channel_01");
                    notificationManager.notify(0, notificationBuilder.build());
                    output = new FileOutputStream(file);

                    long startTime = System.currentTimeMillis();
                    int timeCount = 1;

                    while ((count = input.read(data)) != -1) {

                        total += count;
                        // Worked example: with 5,242,880 bytes total and 1,572,864 read,
                        // totalFileSize is 5, current is 2 (1.5 rounded), and progress is 30.
                        totalFileSize = fileSize > 0 ? (int) (fileSize / Math.pow(1024, 2)) : 0;
                        double current = Math.round(total / (Math.pow(1024, 2)));
                        int progress = fileSize > 0 ? (int) ((total * 100) / fileSize) : 0;
                        long currentTime = System.currentTimeMillis() - startTime;
                        Download download = new Download();
                        download.setTotalFileSize(totalFileSize);
                        // Refresh the progress notification at most once per second
                        if (currentTime > (1000) * timeCount) {
                            download.setCurrentFileSize((int) current);
                            download.setProgress(progress);
                            if (notificationBuilder != null) {
                                sendNotification(download);
                            }
                            timeCount++;
                        }
                        output.write(data, 0, count);
                    }
                    if (notificationBuilder != null) {
                        // The completion notification is posted before the output is flushed and
                        // closed.
                        onDownloadComplete();
                    }
                    output.flush();
                    output.close();
                    input.close();
                    return;
                } catch (IOException e) {
                    Log.d("ERROR STORE FILE", String.valueOf(e.getMessage()));
                    notificationManager.cancel(0);
                    if (output != null && file != null) {
                        file.delete();
                    }
                } finally {
                    try {
                        if (output != null) output.close();
                    } catch (IOException ignored) {
                    }
                    try {
                        if (input != null) input.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }, bill.getBillNo());
    }

    /**
     * Called when the service starts handling an intent. This is where the download logic begins.
     * Sets up the notification and starts the bill download.
     *
     * @param intent The intent containing extras for the download service.
     */
    @Override
    public void onHandleIntent(@Nullable Intent intent) {
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

        // Before API 26 there are no channels, and setChannelId has no effect.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.ic_download_bill)
                    .setContentTitle(getString(R.string.download_title))
                    .setContentText(getResources().getString(R.string.downloadFile))
                    .setChannelId("my_channel_01")
                    .setAutoCancel(true);
        } else {
            // The channel is created only once. Its importance and vibration are fixed at
            // creation, so changing them here does not affect an existing channel on a device.
            if (notificationManager.getNotificationChannel("my_channel_01") == null) {
                @SuppressLint("WrongConstant") NotificationChannel notificationChannel = new NotificationChannel("my_channel_01", getString(R.string.download_title), NotificationManager.IMPORTANCE_HIGH);
                notificationChannel.enableVibration(true);
                notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
                notificationManager.createNotificationChannel(notificationChannel);
            }

            // On API 26 and later the channel controls vibration, so setVibrate on the builder is
            // ignored there.
            notificationBuilder = new NotificationCompat.Builder(this, "my_channel_01");
            notificationBuilder.setContentTitle(getString(R.string.download_title))
                    .setContentText(getResources().getString(R.string.downloadFile))
                    .setSmallIcon(R.drawable.ic_download_bill)
                    .setAutoCancel(true)
                    .setVibrate(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
        }
        // The extras are read after the notification is built. The download starts only when a
        // bill extra was supplied.
        getExtras(intent);
        if (bill != null) {
            downloadBills(bill);
        }
    }

    /**
     * Called when the task is removed from the recent apps. Cancels any active notification.
     *
     * @param rootIntent The removed task intent.
     */
    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Notification id 0 is the only one this service posts, so this clears it.
        notificationManager.cancel(0);
    }
}

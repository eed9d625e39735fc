/*
 * Runs the launch screen, which decides where the app opens. onCreate saves any deep-link path and
 * notification extras to shared preferences, clears some per-session keys and fetches the Firebase
 * token. The first onStart plays an intro pulse on the splash image, and the start of the endless
 * pulse that follows triggers the checks. On a rooted device the app data is cleared and a
 * blocking dialog is shown. Otherwise the code sets the notification topic, sends a device pixel
 * and runs checkLanguage. checkLanguage applies the stored locale, then chains a maintenance call
 * and a version call, and ends by opening LanguageChooser, AccueilActivity or ProfileActivity, or
 * by showing a dialog.
 */
package ma.inwi.selfcaremobile.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Locale;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.profile.ProfileActivity;
import ma.inwi.selfcaremobile.model.cvm.CvmOffer;
import ma.inwi.selfcaremobile.model.cvm.ResponseCvmOffer;
import ma.inwi.selfcaremobile.model.message.Message;
import ma.inwi.selfcaremobile.model.version.Version;
import ma.inwi.selfcaremobile.utils.RootUtils;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Splash extends MainActivity {
    @BindView(R.id.splash_image)
    public ImageView splashImage;
    /**
     * Set from TelephonyManager in sendPixelWs and sent by sendPixel; if getDeviceId throws
     * SecurityException it is never assigned and no pixel is sent.
     */
    public String deviceID;
    /**
     * Handle on the endless pulse; each version-check callback stops it before it navigates or
     * shows a dialog.
     */
    public YoYo.YoYoString animationComposer;
    /**
     * Holds only the most recent dialog built by displayWsDialog; each call replaces it.
     */
    public DialogPlus wsDialog;
    /**
     * Installed versionName, or "0" when the package lookup fails; compared case-insensitively
     * with the version the server returns.
     */
    public String currentVersion;
    /**
     * Taken from the "restart" extra, and false when that extra is absent; when the versions match
     * it selects ProfileActivity over AccueilActivity.
     */
    public boolean restart;
    public boolean checksStarted;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_activity);
        ButterKnife.bind(this);
        // Called before any of the preference reads and writes in the steps below.
        SharedPreferencesUtil.getInstance(this);

        // store the deep link path, if any
        getDeepLinks();

        // read the notification extras, if any
        getExtras();

        // Clears keys left over from an earlier session, so each launch starts without them.
        prepareVariables();

        // get firebase token
        getFirebaseToken();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the deep-link path is refreshed on a new intent; notification extras are read only
        // in onCreate.
        getDeepLinks();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A screen_view event named "Splash" is logged on every resume, including returns from the
        // background.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Splash");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Once per launch: a return from the background finds the pulse, the checks and any
        // dialog still going, so they are not started again.
        if (checksStarted) return;
        checksStarted = true;
        // Two pulses play first. When they end, an endless pulse (repeat -1) starts, and its
        // onStart listener runs the checks. The image keeps pulsing until a version callback calls
        // stop on animationComposer.
        YoYo.with(Techniques.Pulse).repeat(2).onEnd(animator -> animationComposer = YoYo.with(Techniques.Pulse).repeat(-1).onStart(animator1 -> {
            if (checkIfDeviceIsRooted()) {
                // On a rooted device the data is cleared and the dialog cannot be closed, and no
                // navigation follows, so the app stays on this screen.
                Utils.clearApplicationData();
                displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.device_is_rooted_message));
            } else {
                // The topic and the runtime counter are set before any navigation. checkLanguage
                // may finish this activity, while sendPixelWs only enqueues a request.
                checkNotifications();
                checkLanguage();
                sendPixelWs();
            }
        }).playOn(splashImage)).playOn(splashImage);
    }

    private boolean checkIfDeviceIsRooted() {
        return RootUtils.isDeviceRooted();
    }

    /**
     * A stored value of "true" in any case subscribes to the topic, and any other stored value
     * unsubscribes. When nothing is stored (first run) the code subscribes and stores "true", so
     * users start opted in.
     */
    private void checkNotifications() {
        if (SharedPreferencesUtil.getValue(Splash.this, "notifications") != null) {
            if (SharedPreferencesUtil.getValue(Splash.this, "notifications").equalsIgnoreCase("true")) {
                FirebaseMessaging.getInstance().subscribeToTopic("inwi");
            } else {
                FirebaseMessaging.getInstance().unsubscribeFromTopic("inwi");
            }
        } else {
            FirebaseMessaging.getInstance().subscribeToTopic("inwi");
            SharedPreferencesUtil.putString(Splash.this, "notifications", "true");
        }
    }

    private void displayWsDialog(String title, String message) {
        View holderView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleTextView = holderView.findViewById(R.id.title);
        TextView messageTextView = holderView.findViewById(R.id.body);
        ImageView close = holderView.findViewById(R.id.close);
        // The close icon is hidden and setCancelable(false) is set below, so nothing in this class
        // lets the user dismiss the dialog.
        close.setVisibility(View.GONE);

        titleTextView.setText(title);
        messageTextView.setText(message);

        wsDialog = DialogPlus.newDialog(Splash.this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(holderView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .create();

        wsDialog.show();
    }

    private void getDeepLinks() {
        // The old path is removed first so that a launch without a data URI keeps no stale path.
        // For example, a link with path "/offers" stores "/offers", and the next plain launch
        // removes it.
        SharedPreferencesUtil.remove(Splash.this, "deepLinkPath");

        Intent intent = getIntent();

        if (intent != null && intent.getData() != null)
            SharedPreferencesUtil.putString(Splash.this, "deepLinkPath", intent.getData().getPath());
    }

    private void getExtras() {
        Intent intent = getIntent();

        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();

            // Bundle.getBoolean returns false when the key is missing.
            restart = bundle.getBoolean("restart");

            String screenName = bundle.getString("screenName");
            String mdn = bundle.getString("mdn");

            // Both screenName and mdn must be present; otherwise no redirect target and no CVM
            // data are stored.
            if (screenName != null && mdn != null) {
                SharedPreferencesUtil.putString(Splash.this, "screenName", screenName);
                SharedPreferencesUtil.putString(Splash.this, "redirectMdn", mdn);

                // init objects from the intent extras
                CvmOffer cvmOffer = new CvmOffer(bundle.getString("offerCvmId"), bundle.getString("offerCvmType"),
                        bundle.getString("offerCvmMessage"), bundle.getString("offerCvmValidityDate"),
                        bundle.getString("offerCvmAction"), bundle.getString("offerCvmDisplaySequence"));

                ResponseCvmOffer responseCvmOffer = new ResponseCvmOffer(bundle.getString("offerCvmId"),
                        bundle.getString("offerCvmType"),
                        bundle.getString("offerCvmAction"),
                        bundle.getString("offerCvmMessage"));

                // The CvmOffer is stored as a whole object, while only the message of the
                // ResponseCvmOffer is stored, as a string under "ResponseCvm".
                SharedPreferencesUtil.putObject(Splash.this, "cvmNotificationObject", cvmOffer);

                SharedPreferencesUtil.putString(Splash.this, "ResponseCvm", responseCvmOffer.getMessage());
            }
        }
    }

    private void getFirebaseToken() {
        // The listener is registered with the activity, so the Tasks API removes it when the
        // activity stops.
        FirebaseInstanceId.getInstance().getInstanceId().addOnSuccessListener(this,
                instanceIdResult -> {
                    String newToken = instanceIdResult.getToken();

                    if (newToken != SharedPreferencesUtil.getValue(Splash.this, "fireBaseToken")) {
                        SharedPreferencesUtil.putString(Splash.this, "fireBaseToken", newToken);
                    }
                });
    }

    private void prepareVariables() {
        // The keys are removed one by one; removing a key that is absent leaves the preferences
        // unchanged.
        SharedPreferencesUtil.remove(Splash.this, "closeRatingDialog");
        SharedPreferencesUtil.remove(Splash.this, "alreadyDisplayed");

        SharedPreferencesUtil.remove(Splash.this, "PARAM_1");
        SharedPreferencesUtil.remove(Splash.this, "IV_TAG_PARAM_1");
        SharedPreferencesUtil.remove(Splash.this, "PARAM_3");
        SharedPreferencesUtil.remove(Splash.this, "IV_TAG_PARAM_3");
    }

    private void sendPixelWs() {
        // getDeviceId needs the phone-state permission. Without it the call throws
        // SecurityException, which is only logged, and the pixel is skipped.
        @SuppressLint("HardwareIds") TelephonyManager tm = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);

        try {
            deviceID = tm.getDeviceId();
            sendPixel();
        } catch (java.lang.SecurityException e) {
            Log.d("sendPixelWs", " SecurityException : " + e.getMessage());
        }
    }

    public void checkLanguage() {
        // Launch counter stored as a string. The first run stores "0", and each later run adds
        // one, so "3" becomes "4". A negative stored value is left as it is.
        if (SharedPreferencesUtil.getValue(this, "runtime") != null) {
            int runtime = Integer.parseInt(SharedPreferencesUtil.getValue(this, "runtime"));
            if (runtime >= 0) {
                runtime++;
                SharedPreferencesUtil.putString(this, "runtime", runtime + "");
            }
        } else {
            SharedPreferencesUtil.putString(this, "runtime", "0");
        }

        if (SharedPreferencesUtil.getValue(this, "language") != null) {
            try {
                // Creating and destroying a throwaway WebView probes whether a WebView
                // implementation loads. If the exception message mentions "webview" or "Webview",
                // the not-installed dialog is shown, and any other exception shows the generic
                // error dialog. The code after this block runs in either case.
                if (getPackageManager().hasSystemFeature(PackageManager.FEATURE_WEBVIEW)) {
                    WebView w = new WebView(this);
                    w.destroy();
                }
            } catch (Exception e) {
                if (e.getMessage() != null && (e.getMessage().contains("webview") || e.getMessage().contains("Webview")))
                    displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.web_view_not_installed));
                else
                    displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.internal_server_error));
            }

            String language = SharedPreferencesUtil.getValue(this, "language");
            // The locale takes the stored language with country "FR". It becomes the default
            // locale and is applied to the base context's resources, so later getString calls use
            // the chosen language.
            Locale locale = new Locale(language, "FR");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException ignored) {
                currentVersion = "0";
            }
            // The maintenance check runs first. A non-null body shows the maintenance dialog and
            // no version check follows. A null body or an error goes on to the version check.
            checkMessageMaintenanceWs(new MessageMaintenanceWsDelegate() {
                @Override
                public void onSuccessResponse(Response<Message> response) {
                    if (getMessageDialog() != null) getMessageDialog().dismiss();
                    if (response.body() != null) {
                        Message m = response.body();
                        displayMessageMaintenanceDialog(m);
                    } else {
                        checkVersionWs(new UpdateVersionWsDelegate() {
                            @Override
                            public void onSuccessResponse(Response<Version> response) {
                                animationComposer.stop();
                                if (response.isSuccessful()) {
                                    // When the body is empty and an update dialog already exists,
                                    // that dialog is only dismissed and the user stays here;
                                    // otherwise AccueilActivity opens.
                                    if (response.body() == null) {
                                        if (getUpdateVersionDialog() != null) getUpdateVersionDialog().dismiss();
                                        else {
                                            startActivity(new Intent(Splash.this, AccueilActivity.class));
                                            finish();
                                        }
                                    } else {
                                        String currentActualVersion = response.body().getAndroid();
                                        String forceUpdate = response.body().getForce_android();
                                        // Any difference in the version strings shows the dialog,
                                        // not only an older installed version. For example, server
                                        // "2.1.0" and installed "2.0.9" show it, and it is forced
                                        // when force_android is "1".
                                        if (!currentActualVersion.equalsIgnoreCase(currentVersion)) {
                                            displayUpdateVersionDialog(Splash.this, getString(R.string.update_title), getString(R.string.update_msg), forceUpdate.equalsIgnoreCase("1"));
                                        } else {
                                            if (restart) {
                                                startActivity(new Intent(Splash.this, ProfileActivity.class));
                                                finish();
                                            } else {
                                                startActivity(new Intent(Splash.this, AccueilActivity.class));
                                                finish();
                                            }
                                        }
                                    }
                                } else {
                                    // Non-2xx HTTP status: handled like the empty-body case.
                                    if (getUpdateVersionDialog() != null) getUpdateVersionDialog().dismiss();
                                    else {
                                        startActivity(new Intent(Splash.this, AccueilActivity.class));
                                        finish();
                                    }
                                }
                            }

                            @Override
                            public void onErrorResponse() {
                                // A transport failure is handled like an empty body, so the app
                                // still opens when the version service cannot be reached.
                                animationComposer.stop();
                                if (getUpdateVersionDialog() != null) getUpdateVersionDialog().dismiss();
                                else {
                                    startActivity(new Intent(Splash.this, AccueilActivity.class));
                                    finish();
                                }
                            }
                        });
                    }
                }

                @Override
                public void onErrorResponse() {
                    if (getMessageDialog() != null) getMessageDialog().dismiss();
                    // After a maintenance-call error the version check still runs; this delegate
                    // repeats the one in the success branch.
                    checkVersionWs(new UpdateVersionWsDelegate() {
                        @Override
                        public void onSuccessResponse(Response<Version> response) {
                            animationComposer.stop();
                            if (response.isSuccessful()) {
                                if (response.body() == null) {
                                    if (getUpdateVersionDialog() != null) getUpdateVersionDialog().dismiss();
                                    else {
                                        startActivity(new Intent(Splash.this, AccueilActivity.class));
                                        finish();
                                    }
                                } else {
                                    String currentActualVersion = response.body().getAndroid();
                                    String forceUpdate = response.body().getForce_android();
                                    if (!currentActualVersion.equalsIgnoreCase(currentVersion)) {
                                        displayUpdateVersionDialog(Splash.this, getString(R.string.update_title), getString(R.string.update_msg), forceUpdate.equalsIgnoreCase("1"));
                                    } else {
                                        if (restart) {
                                            startActivity(new Intent(Splash.this, ProfileActivity.class));
                                            finish();
                                        } else {
                                            startActivity(new Intent(Splash.this, AccueilActivity.class));
                                            finish();
                                        }
                                    }
                                }
                            } else {
                                if (getUpdateVersionDialog() != null) getUpdateVersionDialog().dismiss();
                                else {
                                    startActivity(new Intent(Splash.this, AccueilActivity.class));
                                    finish();
                                }
                            }
                        }

                        @Override
                        public void onErrorResponse() {
                            animationComposer.stop();
                            if (getUpdateVersionDialog() != null) getUpdateVersionDialog().dismiss();
                            else {
                                startActivity(new Intent(Splash.this, AccueilActivity.class));
                                finish();
                            }
                        }
                    });
                }
            });
        } else {
            // No stored language means a first launch. LanguageChooser opens, and the maintenance
            // and version checks are skipped.
            startActivity(new Intent(Splash.this, LanguageChooser.class));
            finish();
        }
    }

    private void sendPixel() {
        // Sent in the background. Neither the response nor a failure is handled, so the result has
        // no effect on navigation.
        Utils.getPixelWsClient(this).sendPixelWs(deviceID).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response) {
            }

            @Override
            public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {
            }
        });
    }

    /**
     * Callback contract for checkMessageMaintenanceWs. Success passes the Retrofit response, whose
     * body may be null. Error passes no details.
     */
    public interface MessageMaintenanceWsDelegate {
        void onSuccessResponse(Response<Message> response);

        void onErrorResponse();
    }

    /**
     * Callback contract for checkVersionWs, with the same success and error split as the
     * maintenance delegate.
     */
    public interface UpdateVersionWsDelegate {
        void onSuccessResponse(Response<Version> response);

        void onErrorResponse();
    }
}

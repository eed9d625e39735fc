/*
 * Lets the user pick French or Arabic on a two-sided switch, then applies that choice as the app
 * locale and runs startup checks before moving on to the tutorial screen. onCreate inflates the
 * layout, binds the views and asks for the phone-state permission; onStart wires the switch so
 * each toggle restyles the two labels, while tapping a label only flips the switch. Tapping
 * continue works once per instance, guarded by updateWsSent: it probes WebView, stores the
 * language, reads the installed version name and calls the inherited maintenance-message check.
 * That check either shows a maintenance dialog or leads to the version check, where a matching
 * version opens Tutoriel and finishes, and a different one hides the card and shows an update
 * dialog. A granted permission reads the device id and sends it in a pixel call whose result is
 * ignored.
 */
package ma.inwi.selfcaremobile.activity;

import android.Manifest;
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
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Locale;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.tutoriel.Tutoriel;
import ma.inwi.selfcaremobile.model.message.Message;
import ma.inwi.selfcaremobile.model.version.Version;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LanguageChooser extends MainActivity {

    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult to
     * pick out the phone-state answer.
     */
    public static final int MY_PERMISSIONS_REQUEST_READ_PHONE_STATE = 99;

    @BindView(R.id.language_chooser_continue_layout)
    public LinearLayout continueLayout;
    @BindView(R.id.language_chooser_switch)
    public SwitchButton languageSwitch;
    @BindView(R.id.language_chooser_francais)
    public TextView francaisTextView;
    @BindView(R.id.language_chooser_arabe)
    public TextView arabeTextView;
    @BindView(R.id.language_chooser_container)
    public CardView languageChooserContainer;

    /**
     * Set only after the phone-state permission is granted and the id is read; it stays null
     * otherwise and is used only by sendPixel.
     */
    public String deviceID;
    /**
     * Guard for continuer: set to true just before the first maintenance check so later taps on
     * continue do nothing; prepareView sets it to false at creation.
     */
    public boolean updateWsSent;

    /**
     * Installed version name, filled in continuer and compared with the server's Android version;
     * it stays null if the package lookup fails.
     */
    public String currentVersion;

    /**
     * Last dialog shown by displayWsDialog; it cannot be cancelled and its close icon is hidden.
     */
    public DialogPlus wsDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before setContentView, so whatever updateLocal changes is already in place when the
        // layout is inflated.
        updateLocal();
        setContentView(R.layout.language_chooser_activity);

        // The returned value is not kept; later code uses the static putString instead.
        SharedPreferencesUtil.getInstance(this);

        // Must follow setContentView, because the binding looks up the views in the window's decor
        // view.
        ButterKnife.bind(this);

        // Asked on every creation; the answer arrives later in onRequestPermissionsResult under
        // request code 99.
        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE},
                MY_PERMISSIONS_REQUEST_READ_PHONE_STATE);

        prepareView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reassigned each time the activity becomes visible; setting the listener replaces the
        // previous one instead of adding another.
        initListners();
    }

    @Override
    public void onResume() {
        super.onResume();

        Bundle params = new Bundle();
        // Logs this screen under the name Splash, not LanguageChooser, each time it resumes.
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Splash");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    private void prepareView() {
        updateWsSent = false;
    }

    public void initListners() {
        // The labels are restyled only when the checked state changes; nothing here styles them
        // before the first change.
        languageSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                checkedChanged();
            }
        });
    }

    /**
     * Checked means Arabic and unchecked means French; the chosen side gets the heavier font and
     * the selected color, the other side the light font and the grey color.
     */
    public void checkedChanged() {
        if (languageSwitch.isChecked()) {
            //arabe
            Utils.changeTextviewFont(LanguageChooser.this, francaisTextView, "inwi-light.otf");
            francaisTextView.setTextColor(getResources().getColor(R.color.language_chooser_not_selected_acacac));
            Utils.changeTextviewFont(LanguageChooser.this, arabeTextView, "hacen_casablanca_heavy.ttf");
            arabeTextView.setTextColor(getResources().getColor(R.color.language_chooser_selected_a52276));
        } else {
            //francais
            Utils.changeTextviewFont(LanguageChooser.this, francaisTextView, "inwi-medium.otf");
            francaisTextView.setTextColor(getResources().getColor(R.color.language_chooser_selected_a52276));
            Utils.changeTextviewFont(LanguageChooser.this, arabeTextView, "hacen_casablanca_light.ttf");
            arabeTextView.setTextColor(getResources().getColor(R.color.language_chooser_not_selected_acacac));
        }
    }

    @OnClick(R.id.language_chooser_francais)
    public void clickFr() {
        // Unchecks only when needed, so tapping the label that is already chosen fires no change
        // event.
        if (languageSwitch.isChecked()) {
            languageSwitch.setChecked(false);
        }
    }

    @OnClick(R.id.language_chooser_arabe)
    public void clickAr() {
        // Mirrors clickFr: the Arabic label only ever turns the switch on.
        if (!languageSwitch.isChecked()) {
            languageSwitch.setChecked(true);
        }
    }

    @OnClick(R.id.language_chooser_continue_layout)
    public void continuer() {

        // Once the checks have started, later taps are ignored, even if the checks end with a
        // dialog instead of navigation.
        if (!updateWsSent) {


            try {
                //webview execption
                PackageManager pm = this.getPackageManager();
                boolean hasWebView = pm.hasSystemFeature(PackageManager.FEATURE_WEBVIEW);
                if (hasWebView) {
                    WebView webView = new WebView(this);
                    webView.destroy();
                }
            } catch (Exception e) {
                // A message mentioning webview, in either of the two casings checked, gets the
                // WebView-not-installed text; any other failure gets the generic error text. In
                // both cases the steps below still run.
                if (e.getMessage() != null && (e.getMessage().contains("webview") || e.getMessage().contains("Webview"))) {
                    displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.web_view_not_installed));
                } else {
                    displayWsDialog(getString(R.string.erreur_popup_title), getString(R.string.internal_server_error));
                }
            }
            //end webview

            String language;

            // A checked switch stores ar and an unchecked one stores fr.
            if (languageSwitch.isChecked()) {
                language = "ar";
            } else {
                language = "fr";
            }

            // Both languages use the FR country, so Arabic gives the locale ar_FR. The default
            // locale and the base resources are updated, and the choice is saved under the key
            // language.
            Locale locale = new Locale(language, "FR");
            Locale.setDefault(locale);
            Configuration config = new Configuration();
            config.locale = locale;
            getBaseContext().getResources().updateConfiguration(config,
                    getBaseContext().getResources().getDisplayMetrics());
            SharedPreferencesUtil.putString(this, "language", language);


            try {
                // The versionName of this package becomes currentVersion, which getCurrentVersion
                // hands to the comparisons below.
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                currentVersion = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

            // Set before the network calls start, so a second tap while a request is pending is
            // already blocked.
            updateWsSent = true;
            // The maintenance check runs first; the version check runs only when that check fails
            // or returns no body.
            checkMessageMaintenanceWs(new Splash.MessageMaintenanceWsDelegate() {
                @Override
                public void onErrorResponse() {
                    // Any open message dialog is closed before going on to the version check.
                    if (getMessageDialog() != null) {
                        getMessageDialog().dismiss();
                    }
                    checkVersionWs(new Splash.UpdateVersionWsDelegate() {
                        @Override
                        public void onErrorResponse() {
                            // On error, an open update dialog is closed and the user stays on this
                            // screen; the flow moves to Tutoriel only when no such dialog exists.
                            if (getUpdateVersionDialog() != null) {
                                getUpdateVersionDialog().dismiss();
                            } else {
                                startActivity(new Intent(LanguageChooser.this, Tutoriel.class));
                                finish();
                            }
                        }

                        @Override
                        public void onSuccessResponse(Response<Version> response) {
                            if (response.isSuccessful()) {
                                if (response.body() != null) {

                                    String android = response.body().getAndroid();
                                    String force_android = response.body().getForce_android();
                                    // The comparison ignores case. If the server sends 2.1.0 and
                                    // 2.1.0 is installed, the flow goes to Tutoriel; if the server
                                    // sends 2.2.0, the card is hidden and the update dialog opens,
                                    // forced when force_android is 1.
                                    if (!android.equalsIgnoreCase(getCurrentVersion(LanguageChooser.this))) {
                                        languageChooserContainer.setVisibility(View.INVISIBLE);
                                        displayUpdateVersionDialog(LanguageChooser.this, getString(R.string.update_title), getString(R.string.update_msg), force_android.equalsIgnoreCase("1"));
                                    } else {
                                        startActivity(new Intent(LanguageChooser.this, Tutoriel.class));
                                        finish();
                                    }
                                } else {
                                    // An empty body is handled the same way as an error.
                                    if (getUpdateVersionDialog() != null) {
                                        getUpdateVersionDialog().dismiss();
                                    } else {
                                        startActivity(new Intent(LanguageChooser.this, Tutoriel.class));
                                        finish();
                                    }
                                }
                            } else {
                                // A status outside 2xx is handled like a failed call.
                                if (getUpdateVersionDialog() != null) {
                                    getUpdateVersionDialog().dismiss();
                                } else {
                                    startActivity(new Intent(LanguageChooser.this, Tutoriel.class));
                                    finish();
                                }
                            }
                        }
                    });

                }

                @Override
                public void onSuccessResponse(Response<Message> response) {

                    if (getMessageDialog() != null) {
                        getMessageDialog().dismiss();
                    }
                    // Any non-null body counts as an active maintenance message: the card is
                    // hidden and the message dialog is shown, with no version check and no
                    // navigation from here.
                    if (response.body() != null) {
                        Message message = response.body();
                        languageChooserContainer.setVisibility(View.INVISIBLE);
                        displayMessageMaintenanceDialog(message);
                    } else {
                        // No body means no maintenance, so the same version check as in
                        // onErrorResponse runs.
                        checkVersionWs(new Splash.UpdateVersionWsDelegate() {
                            @Override
                            public void onErrorResponse() {
                                if (getUpdateVersionDialog() != null) {
                                    getUpdateVersionDialog().dismiss();
                                } else {
                                    startActivity(new Intent(LanguageChooser.this, Tutoriel.class));
                                    finish();
                                }
                            }

                            @Override
                            public void onSuccessResponse(Response<Version> response) {
                                if (response.isSuccessful()) {
                                    if (response.body() != null) {

                                        String android = response.body().getAndroid();
                                        String force_android = response.body().getForce_android();
                                        if (!android.equalsIgnoreCase(getCurrentVersion(LanguageChooser.this))) {
                                            languageChooserContainer.setVisibility(View.INVISIBLE);
                                            displayUpdateVersionDialog(LanguageChooser.this, getString(R.string.update_title), getString(R.string.update_msg), force_android.equalsIgnoreCase("1"));
                                        } else {
                                            startActivity(new Intent(LanguageChooser.this, Tutoriel.class));
                                            finish();
                                        }
                                    } else {
                                        if (getUpdateVersionDialog() != null) {
                                            getUpdateVersionDialog().dismiss();
                                        } else {
                                            startActivity(new Intent(LanguageChooser.this, Tutoriel.class));
                                            finish();
                                        }
                                    }
                                } else {
                                    if (getUpdateVersionDialog() != null) {
                                        getUpdateVersionDialog().dismiss();
                                    } else {
                                        startActivity(new Intent(LanguageChooser.this, Tutoriel.class));
                                        finish();
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, @NotNull String[] permissions, @NotNull int[] grantResults) {
        switch (requestCode) {
            case MY_PERMISSIONS_REQUEST_READ_PHONE_STATE: {
                // An empty result array, which Android delivers when the request is interrupted,
                // counts as a denial.
                if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

                    // As Splash.sendPixelWs: a device that refuses the id sends no pixel.
                    try {
                        deviceID = ((TelephonyManager) getSystemService(TELEPHONY_SERVICE)).getDeviceId();
                        sendPixel();
                    } catch (SecurityException e) {
                        // A refusal is only logged; deviceID keeps its previous value and no pixel
                        // is sent.
                        Log.d("sendPixel", " SecurityException : " + e.getMessage());
                    }

                }
            }
        }
    }


    /**
     * Builds a centered popup from ws_popup_information with a transparent background, its close
     * icon hidden and cancel turned off, and keeps it in wsDialog.
     */
    private void displayWsDialog(String title, String content) {

        View view = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleTextview = view.findViewById(R.id.title);
        TextView contentTextview = view.findViewById(R.id.body);
        ImageView close = view.findViewById(R.id.close);
        close.setVisibility(View.GONE);

        titleTextview.setText(title);
        contentTextview.setText(content);

        wsDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .create();
        wsDialog.show();
    }

    private void sendPixel() {
        // Both callbacks are empty, so success, HTTP errors and failures all leave no trace and do
        // not change the flow.
        Call<Object> call = Utils.getPixelWsClient(this).sendPixelWs(deviceID);
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(@NotNull Call<Object> call, @NotNull Response<Object> response) {

            }

            @Override
            public void onFailure(@NotNull Call<Object> call, @NotNull Throwable t) {

            }
        });
    }

    /**
     * Static accessor used by the version callbacks; it returns null when the package lookup in
     * continuer failed or has not run yet.
     */
    public static String getCurrentVersion(LanguageChooser chooser) {
        return chooser.currentVersion;
    }
}

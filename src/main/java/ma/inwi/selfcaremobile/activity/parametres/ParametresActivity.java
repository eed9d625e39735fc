/*
 * Settings screen where a signed-in user can toggle push notifications and fingerprint sign-in,
 * clear the cache, open the tutorial or terms, share the app and switch lines. Turning fingerprint
 * sign-in on runs a chain of steps: device checks, a confirmation popup, then a fingerprint dialog
 * whose success hands over a Cipher. After that come a password dialog and a login call; if the
 * login succeeds, the password is encrypted with that Cipher and stored with its IV in shared
 * preferences. Turning it off asks only for the password and, after a successful login, removes
 * both stored values. Fields such as ifActif, cipher, dialogPassword and silentSwitchChange carry
 * state across these asynchronous callbacks, and guests get the guest dialog instead.
 */
package ma.inwi.selfcaremobile.activity.parametres;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.touchID.ConfirmationPasswordDialog;
import ma.inwi.selfcaremobile.activity.touchID.FingerPrintDialog;
import ma.inwi.selfcaremobile.activity.touchID.FingerPrintHandler;
import ma.inwi.selfcaremobile.activity.tutoriel.Tutoriel;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.listners.general.MainDelegate;
import ma.inwi.selfcaremobile.listners.parametres.ListnerParametres;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.login_sso.LoginSSOCredentials;
import ma.inwi.selfcaremobile.model.login_sso.LoginSSOResponse;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Builds on MainActivity and uses its helpers updateLocal, manageTopLayout, loadLines, addLine,
 * displayGuestDialog, displayNetworkErrorDialog and clearCache.
 */
public class ParametresActivity extends MainActivity {


    //variable de type constant
    public static final String CHARSET_NAME = "UTF-8";

    //view
    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.touch_id_layout)
    public RelativeLayout touchIdLayout;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    /**
     * Shows the push choice saved under the notifications preference; cancelled changes are rolled
     * back through setCheckedSilently.
     */
    @BindView(R.id.switch_pushs)
    public SwitchButton swichPush;
    @BindView(R.id.switch_pushs_container)
    public RelativeLayout switchPushsContainer;
    /**
     * Starts checked when an encrypted password is stored; every cancelled or failed flow resets
     * it from code so it keeps matching that stored state.
     */
    @BindView(R.id.switch_touchid)
    public SwitchButton swichTouchID;
    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;
    @BindView(R.id.line_container)
    public RelativeLayout linesContainer;
    @BindView(R.id.loader_lines)
    public RelativeLayout loaderLines;
    @BindView(R.id.view1)
    public View view1;
    @BindView(R.id.view2)
    public View view2;
    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;

    //dialog
    public DialogPlus confirmationDialog;
    /**
     * Kept in a field so the password dialog's cancel and close handlers can dismiss the touch ID
     * confirmation popup.
     */
    public DialogPlus confirmationDialogTouch;
    public DialogPlus wsDialog;
    public DialogPlus wsDialogTouch;
    /**
     * A new instance is made on each toggle and after a bad-credentials reply; the login callbacks
     * and cancel paths act on whichever instance is current.
     */
    public ConfirmationPasswordDialog dialogPassword;

    /**
     * Runs when the user cancels the fingerprint dialog. It clears retry, so later failure
     * callbacks reset the title instead of asking to try again, and rolls the switch back off
     * without restarting the flow.
     */
    public FingerPrintDialog.fingerPrintDialogCancelListener cancelListener = new FingerPrintDialog.fingerPrintDialogCancelListener() {
        @Override
        public void cancel() {
            retry = false;
            if (fingerDialog != null)
                fingerDialog.dismiss();
            setCheckedSilently(swichTouchID, false);
            if (dialogPassword != null)
                dialogPassword.dismiss();
        }
    };

    /**
     * Passed to each FingerPrintDialog built in switchTouchID and receives its fingerprint
     * results.
     */
    public FingerPrintHandler.Callback callback = new FingerPrintHandler.Callback() {
        @Override
        public void onAuthenticated(Cipher cipher1) {
            // Keeps the authenticated Cipher for encryptPassword, which runs only after the login
            // reply; only this callback sets it, so the enable flow must pass the fingerprint step
            // before encryption.
            cipher = cipher1;
            if (fingerDialog != null)
                fingerDialog.dismiss();
            // In the enable flow the password is requested only after a fingerprint match.
            dialogPassword.show();
        }

        @Override
        public void onAuthenticationFailed() {
            // Results can arrive after the screen has closed, so dialog work is skipped once the
            // activity is destroyed.
            if (isDestroyed()) {
                return;
            }
            fingerDialog.dismiss();
            // retry stays true until cancelListener clears it; while it is true the dialog asks
            // the user to try again, and afterwards it only resets its title.
            if (retry)
                fingerDialog.setTryAgain();
            else
                fingerDialog.resetTitle();
        }

        @Override
        public void onCancel() {
            if (fingerDialog != null)
                fingerDialog.dismiss();
        }

        @Override
        public void onError() {
            if (isDestroyed()) {
                return;
            }
            fingerDialog.dismiss();
            if (retry)
                fingerDialog.setTryAgain();
            else
                fingerDialog.resetTitle();
        }

        @Override
        public void onHelp() {
            if (isDestroyed()) {
                return;
            }
            fingerDialog.dismiss();
            if (retry)
                fingerDialog.setTryAgain();
            else
                fingerDialog.resetTitle();
        }
    };


    //var
    public Cipher cipher;
    /**
     * Null until the switch is first turned on, hence the null checks in the callbacks; each
     * enable attempt replaces it.
     */
    public FingerPrintDialog fingerDialog;
    /**
     * login is the stored MDN read in onCreate and sent as the account in authenticate; password
     * is the last value typed in the password dialog.
     */
    public String selectedMdn, login,password;
    public List<Line> lines;
    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;
    /**
     * UTF-8 bytes of the password, passed to cipher.doFinal.
     */
    public byte[] passwordBytes;
    /**
     * Base64 ciphertext read from preferences at start; when it is non-null, prepareView shows
     * fingerprint sign-in as on.
     */
    public String passwordCrypted;
    public boolean isGuest;
    /**
     * True while the current password confirmation enables fingerprint sign-in, false while it
     * disables it. The callbacks use it to choose the state the switch returns to and which login
     * outcome to apply.
     */
    public boolean ifActif;
    public boolean retry = true;
    /**
     * Set when a login reply carries the BAD_CREDENTIALS code, so the password dialog is shown
     * again instead of the error popup.
     */
    public boolean resetPassword;
    /**
     * True while a switch is reset from code, so its listener starts no flow.
     */
    private boolean silentSwitchChange;


    /**
     * Shared by every password dialog instance, including the one made again after bad
     * credentials.
     */
    public ConfirmationPasswordDialog.Callback callbackPassword = new ConfirmationPasswordDialog.Callback() {
        @Override
        public void onValidate() {
            // authenticate only queues the request, so updateViews runs right away, before any
            // reply comes back.
            password = dialogPassword.getPassword();
            authenticate(password, login);
            dialogPassword.updateViews();

            Bundle bundle = new Bundle();
            // The analytics event depends on whether this confirmation enables or disables
            // fingerprint sign-in.
            if (ifActif)
                FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("valider_activation_touch_id", bundle);
            else
                FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("valider_desactivation_touch_id", bundle);
        }

        @Override
        public void onCancel() {
            if (dialogPassword != null) {
                dialogPassword.dismiss();
                // Returns the switch to its state before the toggle: off when the user was
                // enabling, on when disabling. The silent setter keeps this from starting a new
                // flow.
                if (ifActif) {
                    confirmationDialogTouch.dismiss();
                    setCheckedSilently(swichTouchID, false);
                    dialogPassword.dismiss();
                } else {
                    setCheckedSilently(swichTouchID, true);
                    confirmationDialogTouch.dismiss();
                }
            }
        }

        @Override
        public void onClose() {
            if (dialogPassword != null) {
                dialogPassword.dismiss();
                // Same rollback as onCancel, for the dialog's close control.
                if (ifActif) {
                    confirmationDialogTouch.dismiss();
                    setCheckedSilently(swichTouchID, false);
                    dialogPassword.dismiss();
                } else {
                    setCheckedSilently(swichTouchID, true);
                    confirmationDialogTouch.dismiss();
                }
            }
        }
    };

    /**
     * With no intent extras it returns early and leaves lines null, so prepareView loads them;
     * selectedMdn is read from AccueilActivity's static field, not from the extras.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent == null || intent.getExtras() == null)
            return;

        Bundle extras = intent.getExtras();
        selectedMdn = AccueilActivity.selectedMdn;
        // The lines extra must be a Serializable ArrayList of Line; any other type fails this
        // cast.
        lines = (ArrayList<Line>) extras.getSerializable("lines");
        // A missing key reads as false, so a caller that leaves it out is treated as a non-guest.
        isGuest = extras.getBoolean("isGuest");
    }

    private void handleAppLinks() {
        Intent intent = getIntent();
        String action = intent.getAction();
        Uri data = intent.getData();
    }

    /**
     * The order matters. Binding comes before any view is used. getExtras runs before
     * manageTopLayout and prepareView read isGuest and lines. prepareView and checkNotifications
     * set the switches before initListners attaches listeners, so those first setChecked calls
     * start no flow.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_parametres);
        updateLocal();

        ButterKnife.bind(this);

        getExtras();
        handleAppLinks();
        manageTopLayout(this, isGuest);

        login = SharedPreferencesUtil.getValue(this, Config.STORED_MDN);
        // Read before prepareView, which checks it to decide the switch's first state.
        passwordCrypted = SharedPreferencesUtil.getValue(this, "passwordCrypted");

        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        FingerprintManagerCompat fingerprintManager = FingerprintManagerCompat.from(this.getApplicationContext());

        prepareView(fingerprintManager);
        if (!isGuest)
            checkNotifications();
        // Listeners are attached only now, after the saved states have been shown on both
        // switches.
        initListners(fingerprintManager, keyguardManager, fingerDialog);

        // These flags start cleared on each creation; the switch flows set them later.
        ifActif = false;
        retry = true;
        resetPassword = false;
    }

    @Override
    public void onResume() {
        super.onResume();

        //firebase analytics
        Bundle bundle = new Bundle();
        // Logs a screen view on every resume, so returning from the tutorial or web view counts
        // again.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Parametres");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Sets the banner, the first touch ID state and its visibility, then builds the line carousel
     * from the extras or from a load.
     */
    public void prepareView(FingerprintManagerCompat fingerprintManager) {

        /*****
         * set the title
         ******/
        bannertitle.setText(getString(R.string.parametres_parametres));

        /*****
         * set the background color of description layout
         * ******/
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));

        //switch button for touch id authentication
        if (!isGuest && passwordCrypted != null) {
            // Guests are never switched on here, even if a ciphertext is stored.
            swichTouchID.setChecked(true);
        }

        // hide touch id settings when there is no fingerprint hardware
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || !fingerprintManager.isHardwareDetected()) {
            // Fingerprint APIs need API 23 (M), so older devices and devices without a sensor lose
            // the row and its two separators.
            touchIdLayout.setVisibility(View.GONE);
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.GONE);
        }

        // init lines
        if (lines == null) {
            // The forbidden and error callbacks are empty, so the carousel is built only after a
            // successful load.
            loadLines(new MainDelegate() {
                @Override
                public void onSuccessResponse(Object data) {
                    lines = (List<Line>) data;
                    initLinesRecyclerView();

                }

                public void forbidden() {

                }


                public void onErrorResponse(int customErrorCode, Object data) {

                }
            }, isGuest);
        } else
            initLinesRecyclerView();
    }

    /**
     * A null list becomes empty so the adapter always gets a list; the highlighted position comes
     * from Utils.getMdnPosition for selectedMdn.
     */
    private void initLinesRecyclerView() {
        if (lines == null)
            lines = new ArrayList<>();
        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping the line already selected does nothing. Any other line closes this
                // task's activities and starts the home screen again on that line's MDN.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {
                    Intent intent = new Intent(ParametresActivity.this, AccueilActivity.class);
                    intent.putExtra("selectedMdn", lines.get(position).getMdn());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    finishAffinity();
                    finish();
                    startActivity(intent);
                }
            }
        }, Utils.getMdnPosition(lines, selectedMdn), getApplicationContext());


        linesRecyclerView.setAdapter(linesRecyclerViewAdapter);
    }

    /**
     * Both switch listeners return early while silentSwitchChange is set. Code that must roll a
     * switch back uses setCheckedSilently so the rollback does not start a new confirmation.
     */
    public void initListners(FingerprintManagerCompat fingerprintManager, KeyguardManager keyguardManager, FingerPrintDialog fingerHandler) {
        /*****
         * switch listener
         * *******/
        swichPush.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Ignores rollbacks made by setCheckedSilently after a cancelled push dialog.
                if (silentSwitchChange)
                    return;
                Bundle bundle = new Bundle();
                if (b)
                    FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("activer_notification_push", bundle);
                else
                    FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("desactiver_notification_push", bundle);

                switchNotifcation(b);
            }
        });

        // Tapping the container while offline shows the network error; checkNotifications has
        // already disabled the switch in that case.
        switchPushsContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Utils.checkConnection(ParametresActivity.this)) {
                    displayNetworkErrorDialog();
                }
            }
        });

        swichTouchID.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (silentSwitchChange)
                    return;

                if (!isGuest) {
                    Bundle bundle = new Bundle();
                    if (b)
                        FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("activer_touch_id", bundle);
                    else
                        FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("desactiver_touch_id", bundle);

                    switchTouchID(b, fingerprintManager, keyguardManager, fingerHandler);

                } else {
                    // Guests cannot enable fingerprint sign-in, so the switch is forced off before
                    // the guest dialog is shown.
                    swichTouchID.setChecked(false);
                    displayGuestDialog(isGuest, lines);
                }
            }
        });

    }

    /**
     * Nothing is saved here; the topic subscription and preference change only when the user
     * validates displayPushDialog.
     */
    private void switchNotifcation(boolean ischecked) {
        if (!isGuest) {
            displayPushDialog(ischecked);
        } else {
            swichPush.setChecked(false);
            displayGuestDialog(isGuest, lines);
        }
    }

    private void switchTouchID(boolean ischecked, FingerprintManagerCompat fingerprintManager, final KeyguardManager keyguardManager, FingerPrintDialog fingerPrintDialog) {

        if (ischecked) {

            // A new dialog is built on each enable attempt, before the checks, so the callbacks
            // act on the current one.
            fingerDialog = new FingerPrintDialog(this, callback, getString(R.string.key), true, cancelListener, false, false);
            // Three preconditions share one message: an enrolled fingerprint, the USE_FINGERPRINT
            // permission and a secure lock screen. If any of them fails, the switch rolls back off
            // silently.
            if (!fingerprintManager.hasEnrolledFingerprints()) {
                displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1145));
                setCheckedSilently(swichTouchID, false);
            }//permission fingerprint not granted
            else if (ContextCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.USE_FINGERPRINT) != PackageManager.PERMISSION_GRANTED) {
                displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1145));
                setCheckedSilently(swichTouchID, false);
            }//no secure lock screen
            else if (!keyguardManager.isKeyguardSecure()) {
                displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1145));
                setCheckedSilently(swichTouchID, false);
            } else {
                // Enable flow: confirmation popup, then fingerprint dialog, then password dialog
                // through callback.onAuthenticated, then authenticate.
                ifActif = true;
                dialogPassword = new ConfirmationPasswordDialog(ParametresActivity.this, getResources().getString(R.string.confirm_password_body), getResources().getString(R.string.touch_id_activer), getResources().getString(R.string.M1045), getResources().getString(R.string.M1001), callbackPassword);
                displayTouchIDDialog(fingerDialog);
            }
        } else {
            // Disable flow asks only for the password; there is no fingerprint step and no cipher
            // because nothing is encrypted.
            ifActif = false;
            dialogPassword = new ConfirmationPasswordDialog(ParametresActivity.this, getResources().getString(R.string.confirm_password_body), getResources().getString(R.string.touch_id_activer), getResources().getString(R.string.M1045), getResources().getString(R.string.M1001), callbackPassword);
            dialogPassword.show();
        }
    }


    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    /**
     * Sets the flag around setChecked so the listener calls made during it return at once. The
     * flag is cleared right after, so changes made any other way still start their flows.
     */
    private void setCheckedSilently(CompoundButton button, boolean checked) {
        silentSwitchChange = true;
        button.setChecked(checked);
        silentSwitchChange = false;
    }

    @OnClick(R.id.tuto_container)
    public void seeTuto() {
        // The tutorial opens with isFromParamsActivity set to true.
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("consulter_tutoriel", bundle);

        Intent tuto = new Intent(this, Tutoriel.class);
        tuto.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        tuto.putExtra("isFromParamsActivity", true);
        startActivity(tuto);
    }

    @OnClick(R.id.share_container)
    public void shareApp() {
        // The share sheet is offered only online; offline shows the network error and logs
        // nothing.
        if (!Utils.checkConnection(this)) {
            displayNetworkErrorDialog();
            return;
        }

        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("partager_application", bundle);

        // A plain text share intent carrying the app name as subject and a store link in the body.
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(android.content.Intent.EXTRA_SUBJECT, getString(R.string.app_name));
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, "\n" + "Je vous recommande cette application\n\n" + "https://play.google.com/store/apps/details?id=ma.inwi.selfcaremobile" + "\n\n");
        startActivity(shareIntent);
    }

    @OnClick(R.id.cache_container)
    public void clear() {
        // Guests get the guest dialog. Others confirm first; the validate action then deletes
        // cache files through Utils and runs the inherited clearCache.
        if (!isGuest) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("vider_cache", bundle);

            displayConfirmationDialog(getString(R.string.popup_information), getString(R.string.parametres_validationclearcache), new ListnerParametres() {
                @Override
                public void doSomething() {
                    //clear cache
                    Utils.deleteCache(ParametresActivity.this);
                    clearCache();
                }
            });
        } else {
            displayGuestDialog(isGuest, lines);
        }
    }

    @OnClick(R.id.cgu_container)
    public void goToCgu() {
        if (!Utils.checkConnection(this)) {
            displayNetworkErrorDialog();
            return;
        }
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(this).logEvent("consulter_cgu", bundle);

        // Only the exact stored value fr opens the French terms; any other language opens the
        // Arabic page.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr"))
            goToWebsite(getString(R.string.parametres_cgu), Config.PARAMETRE_CGU);
        else
            goToWebsite(getString(R.string.parametres_cgu), Config.PARAMETRE_CGU_ARAB);
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        // Guests get the guest dialog instead of the add-line flow.
        if (!isGuest)
            addLine(this, lines);
        else
            displayGuestDialog(isGuest, lines);
    }

    private void checkNotifications() {
        if (!Utils.checkConnection(this)) {
            // Offline the switch is disabled and keeps its layout default, because no saved choice
            // is read.
            swichPush.setEnabled(false);
        } else {
            // The stored value is compared ignoring case; anything other than true shows the
            // switch off.
            if (SharedPreferencesUtil.getValue(this, "notifications") != null) {
                if (SharedPreferencesUtil.getValue(this, "notifications").equalsIgnoreCase("true")) {
                    swichPush.setChecked(true);
                } else
                    swichPush.setChecked(false);
            } else {
                // With no saved choice, notifications default to on: the topic is subscribed and
                // true is saved, so this branch runs only until a value exists.
                swichPush.setChecked(true);
                FirebaseMessaging.getInstance().subscribeToTopic("inwi");
                SharedPreferencesUtil.putString(this, "notifications", "true");
            }
        }
    }

    /**
     * Generic confirmation popup with validate, cancel and close controls. Validate logs the
     * cache-clearing event and runs the given action; cancel and close only dismiss. It shares the
     * confirmationDialog field with displayPushDialog, which holds whichever was built last.
     */
    private void displayConfirmationDialog(String title, String description, final ListnerParametres listner) {

        View view = this.getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView bodyView = (TextView) view.findViewById(R.id.body);
        bodyView.setText(description);
        titleView.setText(title);

        confirmationDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(view)).setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.validate:
                                Bundle bundle = new Bundle();
                                FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("valider_vider_cache", bundle);
                                listner.doSomething();
                                break;
                            case R.id.cancel:
                                if (confirmationDialog != null)
                                    confirmationDialog.dismiss();
                                break;
                            case R.id.close:
                                if (confirmationDialog != null)
                                    confirmationDialog.dismiss();
                                break;
                        }
                    }
                }).create();

        confirmationDialog.show();
    }

    /**
     * Confirms the touch ID activation. Validate dismisses it and shows the fingerprint dialog;
     * cancel and close stop the enable flow by unchecking the switch silently and dismissing any
     * password dialog.
     */
    private void displayConfirmationDialog_touchID(String title, String description, final FingerPrintDialog dialog) {

        View view = this.getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView bodyView = (TextView) view.findViewById(R.id.body);
        bodyView.setText(description);
        titleView.setText(title);

        confirmationDialogTouch = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(view)).setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog1, View view) {
                        switch (view.getId()) {
                            case R.id.validate:
                                if (confirmationDialogTouch != null) {
                                    confirmationDialogTouch.dismiss();
                                    dialog.show();
                                }
                                break;
                            case R.id.cancel:
                                if (confirmationDialogTouch != null) {
                                    confirmationDialogTouch.dismiss();
                                    setCheckedSilently(swichTouchID, false);
                                    if (dialogPassword != null)
                                        dialogPassword.dismiss();
                                }
                                break;
                            case R.id.close:
                                if (confirmationDialogTouch != null) {
                                    confirmationDialogTouch.dismiss();
                                    setCheckedSilently(swichTouchID, false);
                                    if (dialogPassword != null)
                                        dialogPassword.dismiss();
                                }
                                break;
                        }
                    }
                }).create();

        confirmationDialogTouch.show();
    }

    /**
     * Confirms a push change before it takes effect. Only validate subscribes or unsubscribes the
     * topic and saves the preference. Cancel and close set the switch silently to !state; for
     * example, a user who turned it on (state true) and then cancels sees it off again.
     */
    private void displayPushDialog(final boolean state) {

        View view = this.getLayoutInflater().inflate(R.layout.popup_confirmation, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView bodyView = (TextView) view.findViewById(R.id.body);
        if (state) {
            bodyView.setText(getString(R.string.parametres_M1141));
        } else {
            bodyView.setText(getString(R.string.parametres_M1140));
        }
        titleView.setText(getString(R.string.popup_information));

        confirmationDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER).setContentHolder(new ViewHolder(view)).setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        Bundle bundle = new Bundle();
                        switch (view.getId()) {
                            case R.id.validate:
                                if (state) {
                                    FirebaseMessaging.getInstance().subscribeToTopic("inwi");
                                    SharedPreferencesUtil.putString(ParametresActivity.this, "notifications", "true");
                                    FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("valider_activation_notification_push", bundle);
                                } else {
                                    FirebaseMessaging.getInstance().unsubscribeFromTopic("inwi");
                                    SharedPreferencesUtil.putString(ParametresActivity.this, "notifications", "false");
                                    FirebaseAnalytics.getInstance(ParametresActivity.this).logEvent("valider_desactivation_notification_push", bundle);
                                }

                                if (confirmationDialog != null)
                                    confirmationDialog.dismiss();
                                break;
                            case R.id.cancel:
                                if (confirmationDialog != null) {
                                    confirmationDialog.dismiss();
                                    setCheckedSilently(swichPush, !state);
                                }
                                break;
                            case R.id.close:
                                if (confirmationDialog != null) {
                                    confirmationDialog.dismiss();
                                    setCheckedSilently(swichPush, !state);
                                }
                                break;
                        }
                    }
                }).create();

        confirmationDialog.show();
    }

    private void displayTouchIDDialog(final FingerPrintDialog dialog) {
        displayConfirmationDialog_touchID(getString(R.string.validation), getResources().getString(R.string.M1146), dialog);
    }

    /**
     * Information popup with a single close control; used for touch ID precondition messages and
     * login results.
     */
    private void displayWsDialog(String title, String description) {
        View view = this.getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView bodyView = (TextView) view.findViewById(R.id.body);
        titleView.setText(title);
        bodyView.setText(description);

        wsDialog = DialogPlus.newDialog(this).setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view)).setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (wsDialog != null)
                                    wsDialog.dismiss();
                                break;
                        }
                    }
                }).create();

        wsDialog.show();
    }

    /**
     * Same information popup, but closing it also unchecks the fingerprint switch.
     */
    private void displayWsDialogTouch(String title, String description) {
        View view = this.getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleView = (TextView) view.findViewById(R.id.title);
        TextView bodyView = (TextView) view.findViewById(R.id.body);
        titleView.setText(title);
        bodyView.setText(description);

        wsDialogTouch = DialogPlus.newDialog(this).setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(view)).setCancelable(false).setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (wsDialogTouch != null) {
                                    wsDialogTouch.dismiss();
                                    swichTouchID.setChecked(false);
                                }
                                break;
                        }
                    }
                }).create();

        wsDialogTouch.show();
    }

    /**
     * Sends the typed password and the stored MDN to the SSO login service. The reply finishes the
     * enable or disable flow chosen by ifActif. Wrong credentials reopen the password dialog; any
     * other failure rolls the switch back and shows a generic server error.
     */
    private void authenticate(final String password, String login) {
        LoginSSOCredentials loginSSOCredentials = new LoginSSOCredentials("ELTARA", login, password);

        Call<LoginSSOResponse> call =
                HttpClientService
                        .getInstance()
                        .getLoginClient(this)
                        .loginSSO(loginSSOCredentials);

        call.enqueue(new Callback<LoginSSOResponse>() {
            @Override
            public void onFailure(Call<LoginSSOResponse> call, Throwable t) {
                // Network or call failure: the switch returns to its state before the toggle and
                // the generic server error is shown.
                if (dialogPassword != null) {
                    dialogPassword.dismiss();
                    if (ifActif)
                        setCheckedSilently(swichTouchID, false);
                    else
                        setCheckedSilently(swichTouchID, true);
                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ParametresActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }
            }

            @Override
            public void onResponse(Call<LoginSSOResponse> call, Response<LoginSSOResponse> response) {
                // Cleared first so a flag left by an earlier reply cannot send this reply down the
                // retry branch.
                resetPassword = false;
                // Managing success got from call response
                if (response.code() == 200) {
                    if (ifActif) {
                        try {
                            // Encrypts with the cipher stored by callback.onAuthenticated; a false
                            // result or an exception rolls the switch back off.
                            if (encryptPassword(password)) {
                                if (dialogPassword != null) {
                                    dialogPassword.dismiss();
                                    swichTouchID.setChecked(true);
                                    displayWsDialog(getString(R.string.popup_information), getString(R.string.M1148));
                                }
                            } else {
                                if (dialogPassword != null) {
                                    dialogPassword.dismiss();
                                    setCheckedSilently(swichTouchID, false);
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ParametresActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                                }
                            }
                        } catch (Exception e) {
                            if (dialogPassword != null) {
                                dialogPassword.dismiss();
                                setCheckedSilently(swichTouchID, false);
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ParametresActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));

                            }
                        }
                    } else {
                        // A successful disable removes both stored values, so prepareView shows
                        // the switch off on the next visit.
                        if (dialogPassword != null) {
                            dialogPassword.dismiss();
                            swichTouchID.setChecked(false);
                            displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M11410));
                            SharedPreferencesUtil.remove(ParametresActivity.this, "ivString");
                            SharedPreferencesUtil.remove(ParametresActivity.this, "passwordCrypted");
                        }
                    }

                } else {
                    // Reads the error body as GenericError; a BAD_CREDENTIALS code in any letter
                    // case marks a wrong password. A parse failure is ignored, and the reply then
                    // takes the generic error path.
                    GenericError error;
                    if (response.errorBody() != null) {
                        try {
                            Gson gson = new Gson();
                            String errorResponse = response.errorBody().string();
                            error = gson.fromJson(errorResponse, GenericError.class);
                            if (error != null && error.getCode().equalsIgnoreCase("BAD_CREDENTIALS"))
                                resetPassword = true;
                        } catch (Exception e) {
                        }

                    }
                    // Any other failure returns the switch to its state before the toggle and
                    // shows the generic server error.
                    if (!resetPassword) {
                        if (dialogPassword != null) {
                            dialogPassword.dismiss();
                            if (ifActif)
                                setCheckedSilently(swichTouchID, false);
                            else
                                setCheckedSilently(swichTouchID, true);
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(ParametresActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }
                    } else {
                        // Wrong password: a new dialog replaces the current one and shows the
                        // password error. ifActif and cipher stay as they are, so validating it
                        // retries the same flow.
                        if (dialogPassword != null) {
                            dialogPassword.dismiss(); // dismiss the current Dialog

                            //Dialog to re-enter the password again
                            dialogPassword = new ConfirmationPasswordDialog(ParametresActivity.this, getResources().getString(R.string.confirm_password_body), getResources().getString(R.string.touch_id_activer), getResources().getString(R.string.M1045), getResources().getString(R.string.M1001), callbackPassword);

                            dialogPassword.show();

                            dialogPassword.setPasswordError();
                        }
                    }
                }
            }
        });


    }

    /**
     * Needs the cipher stored by the fingerprint callback. The old values are removed before
     * doFinal, so if encryption throws, no stored pair is left. The IV is saved next to the
     * ciphertext because decrypting needs the same IV.
     */
    @TargetApi(23)
    public boolean encryptPassword(String password) throws
            InvalidAlgorithmParameterException, UnrecoverableKeyException, IOException,
            CertificateException, KeyStoreException, NoSuchPaddingException,
            NoSuchAlgorithmException, InvalidKeyException,
            BadPaddingException, IllegalBlockSizeException {
        SharedPreferencesUtil.remove(ParametresActivity.this, "passwordCrypted");
        SharedPreferencesUtil.remove(ParametresActivity.this, "ivString");
        byte[] iv = cipher.getIV();
        // UTF-8 encoding: "abc" gives 3 bytes, while an accented letter such as é takes 2.
        passwordBytes = password.getBytes(CHARSET_NAME);
        byte[] enc = cipher.doFinal(passwordBytes);
        // Base64.NO_WRAP keeps the value on one line with no line breaks. For example, 16
        // bytes of ciphertext become 24 characters.
        String encryptedPassword = Base64.encodeToString(enc, Base64.NO_WRAP);
        // For example, a 12-byte IV becomes 16 characters.
        String ivString = Base64.encodeToString(iv, Base64.NO_WRAP);
        SharedPreferencesUtil.putString(ParametresActivity.this, "passwordCrypted", encryptedPassword);
        SharedPreferencesUtil.putString(ParametresActivity.this, "ivString", ivString);

        if (encryptedPassword != null)
            return true;
        else
            return false;
    }

    /**
     * Does nothing when no view has focus; otherwise closes the soft keyboard for that view's
     * window.
     */
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Opens the in-app web view with the page address and title as extras; CLEAR_TOP reuses a web
     * view already on the back stack.
     */
    public void goToWebsite(String title, String url) {
        Intent intent = new Intent(getApplicationContext(), GenericWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    /**
     * Only delegates to MainActivity's clearCache.
     */
    @Override
    public void clearCache() {
        super.clearCache();
    }
}

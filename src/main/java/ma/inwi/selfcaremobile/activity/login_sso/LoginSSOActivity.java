/*
 * Runs the login screen. It takes a login and password, or a password kept encrypted for
 * fingerprint login, posts them to the SSO login endpoint, saves the returned tokens through
 * SessionManager, then fetches the user profile to choose the next screen. Password login flows
 * login → seConnecter → verificationChamps → loginSSO → getUserprofile, and fingerprint login
 * flows loginTouchId → callback.onAuthenticated → decryptPassword → authenticate → getUserprofile.
 * Guest mode makes no request and opens AccueilActivity with an isGuest extra. Fields such as
 * loginText, passwordText, remember_me, isGuest and the dialog references are shared between click
 * handlers and the asynchronous Retrofit callbacks, which read them later.
 */
package ma.inwi.selfcaremobile.activity.login_sso;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.FirstLoginAdsl;
import ma.inwi.selfcaremobile.activity.LoginForceMail;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.create_account.CreateAccountActivity;
import ma.inwi.selfcaremobile.activity.forgot_password.ForgotPasswordActivity;
import ma.inwi.selfcaremobile.activity.touchID.FingerPrintDialog;
import ma.inwi.selfcaremobile.activity.touchID.FingerPrintHandler;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.login_sso.LoginSSOCredentials;
import ma.inwi.selfcaremobile.model.login_sso.LoginSSOResponse;
import ma.inwi.selfcaremobile.model.login_sso.UserProfile;
import ma.inwi.selfcaremobile.service.PixelIhttpService;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.service.sso.SessionManager;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.DrawableClickListener;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import okhttp3.OkHttpClient;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds on MainActivity, which supplies updateLocal and displayNetworkErrorDialog used below;
 * every view field marked with BindView is null until ButterKnife.bind runs in onCreate.
 */
public class LoginSSOActivity extends MainActivity {

    @BindView(R.id.language_chooser_arabe)
    public TextView arabeTextView;
    /**
     * Read from the "authentificate" extra; when true, prepareViews logs in at once with whatever
     * the two input fields hold at that moment, without a tap on the button.
     */
    public boolean authentificate;
    /**
     * Set only in callback.onAuthenticated from the cipher the fingerprint flow hands back;
     * decryptPassword needs it set before it runs.
     */
    public Cipher cipher;
    @BindView(R.id.login_create_account)
    public TextView createAccount;
    /**
     * Progress dialog created by each password login in seConnecter and dismissed by the login or
     * profile callbacks; it is still null until the first password login, which is why
     * getUserprofile checks it before dismissing.
     */
    public ProgressDialog dialog;
    public DialogPlus dialogInfo;
    public FingerPrintDialog fingerPrintDialog;
    @BindView(R.id.login_forgot_password)
    public TextView forgotPassword;
    @BindView(R.id.language_chooser_francais)
    public TextView francaisTextView;
    @BindView(R.id.language_chooser_switch)
    public SwitchButton languageSwitch;
    @BindView(R.id.login_login_layout)
    public LinearLayout layoutLogin;
    /**
     * MDN saved in shared preferences by an earlier successful login, read in prepareViews;
     * fingerprint login sends it as the identifier to authenticate.
     */
    public String login;
    @BindView(R.id.login_guest)
    public LinearLayout loginGuest;
    @BindView(R.id.login_login_input_layout)
    public TextInputLayout loginInputLayout;
    @BindView(R.id.login_login_input_text)
    public EditTextWithClickableDrawable loginInputText;
    @BindView(R.id.login_remember_me_layout)
    public LinearLayout loginRememberMeLayout;
    @BindView(R.id.login_switch)
    public SwitchButton loginSwitch;
    @BindView(R.id.login_switch_check_icon)
    public ImageView loginSwitchCheckIcone;
    /**
     * Snapshot of the login field, refreshed before each login; getUserprofile and the prospect
     * dialog pass it on as the "mdn" or "email" extra.
     */
    public String loginText;
    @BindView(R.id.login_touch_id)
    public LinearLayout loginTouchId;
    /**
     * Login and password extras from the previous screen; prepareViews copies them into the fields
     * only when one of the redirect flags is set and the login is not empty.
     */
    public String mdn;
    public String password;
    /**
     * Base64 ciphertext read from preference key "passwordCrypted"; together with ivString being
     * non-null it shows the fingerprint button and forces remember_me to 0 in seConnecter.
     */
    public String passwordCrypted;
    public String passwordDecrypted;
    @BindView(R.id.login_password_input_layout)
    public TextInputLayout passwordInputLayout;
    @BindView(R.id.login_password_input_text)
    public EditTextWithClickableDrawable passwordInputText;
    public String passwordText;
    public DialogPlus prospectDialog;
    /**
     * These flags come from getExtras; the create-account, force-mail and first-ADSL ones are
     * forwarded to AccueilActivity when true, while all four enable prefilling the fields.
     */
    public boolean redirectFromCreateAccount;
    public boolean redirectFromLoginFirstAdsl;
    public boolean redirectFromLoginForceMail;
    public boolean redirectFromResetPassword;
    @BindView(R.id.login_remember_me_text)
    public TextView rememberMeText;
    /**
     * Read from preference key "ivString"; in this class it is only tested for null, never
     * decoded.
     */
    public String ivString;
    /**
     * Chooses the branch in seConnecter: true skips field checks and opens the home screen as a
     * visitor, false sends the credentials.
     */
    public boolean isGuest = false;
    /**
     * 1 when the remember-me switch is checked, 0 otherwise (set by prepareSwitch); seConnecter
     * passes true to setRefreshToken for 1 and false for 0.
     */
    public int remember_me;
    /**
     * Starts true and only cancelListener sets it to false; nothing in this class sets it back, so
     * after one cancel the failure callbacks call resetTitle instead of setTryAgain.
     */
    public boolean retry = true;
    @BindView(R.id.login_se_connecter)
    public TextView seConnecter;
    public DialogPlus wsDialog;
    /**
     * Holds the decoded ciphertext from the last decryptPassword call.
     */
    public byte[] bytes;
    /**
     * Set after onStart first registers the two error-clearing watchers, so later onStart calls
     * (after returning from another screen) do not stack more watchers on the same fields.
     */
    private boolean errorWatchersAdded;

    /**
     * @Description: called when user Cancels touch ID
     */
    public FingerPrintDialog.fingerPrintDialogCancelListener cancelListener = new FingerPrintDialog.fingerPrintDialogCancelListener() {

        // Guarded by isDestroyed so a cancel arriving after the activity is gone does not touch
        // the dialog window; setting retry here changes how later fingerprint failures are shown.
        @Override
        public void cancel() {
            if (!isDestroyed()) {
                retry = false;
                fingerPrintDialog.resetTitle();
                fingerPrintDialog.dismiss();
            }
        }
    };

    /**
     * @Description: Decrypt password using Cipher when password is encrypted and saved
     */
    @TargetApi(23)
    private String decryptPassword() throws IOException, BadPaddingException, IllegalBlockSizeException {
        // Returned when either stored value is null; loginTouchId opens the fingerprint dialog
        // only when both are set, so this default is not expected on that path.
        String decryptedString = "{}";
        if (passwordCrypted != null && ivString != null) {
            // Decodes the stored text with no line breaks expected, the same form the stored value
            // must have been written in.
            bytes = Base64.decode(passwordCrypted, Base64.NO_WRAP);
            // The cipher must already be initialised for decryption by the fingerprint flow; wrong
            // padding or block size raises BadPaddingException or IllegalBlockSizeException, which
            // onAuthenticated catches and answers by reopening the dialog.
            decryptedString = new String(cipher.doFinal(bytes), StandardCharsets.UTF_8);
        }

        return decryptedString;
    }

    /**
     * Info popup opened by tapping either drawable of the login field; the keyboard is hidden
     * first so it does not sit over the centred popup.
     */
    private void displayDialog() {
        // hide keyboard
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        // Cancelable and transparent-backed, sized to its content; only the exit button is
        // handled, a tap outside also closes it.
        dialogInfo = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(R.layout.home_login_info_popup))
                .setCancelable(true)
                .setContentWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setContentHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.login_popup_exit:
                                if (dialog != null)
                                    dialog.dismiss();
                                break;
                        }

                    }
                })
                .create();
        dialogInfo.show();
    }

    /**
     * Shown by getUserprofile when the profile says the user is not a client; it is not
     * cancelable, so the user leaves it only through one of the three buttons handled below.
     */
    private void displayProspectDialog() {
        View inflatedView = getLayoutInflater().inflate(R.layout.popin_prospect, null);
        prospectDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(inflatedView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        switch (view.getId()) {
                            case R.id.close:
                                if (prospectDialog != null)
                                    prospectDialog.dismiss();
                                break;

                            // Same effect as loginGuest: the flag is set first because seConnecter
                            // reads isGuest to skip field validation and open the visitor home
                            // screen.
                            case R.id.prospect_guest:
                                if (prospectDialog != null)
                                    prospectDialog.dismiss();
                                isGuest = true;
                                Bundle invitéBundle = new Bundle();
                                FirebaseAnalytics.getInstance(LoginSSOActivity.this).logEvent("mode_visiteur", invitéBundle);
                                seConnecter("", "");
                                break;

                            case R.id.prospect_validate:
                                if (prospectDialog != null)
                                    prospectDialog.dismiss();
                                // Carries the typed login and password to account creation
                                // together with the prospect flag, then closes this screen.
                                final Intent intent = new Intent(LoginSSOActivity.this, CreateAccountActivity.class);
                                intent.putExtra("email", loginText);
                                intent.putExtra("password", passwordText);
                                intent.putExtra("prospect", true);
                                // A zero delay still posts the start and finish to the main thread
                                // queue, so they run after this click handler returns.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 0);
                                break;

                        }
                    }
                })
                .create();
        prospectDialog.show();
    }

    /**
     * Common error popup used by every failed request; title and body are set on the inflated view
     * before the dialog is built, and only the close button dismisses it.
     */
    private void displayWsDialog(String errorTitle, String errorBody) {
        View inflatedView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView title = inflatedView.findViewById(R.id.title);
        TextView body = inflatedView.findViewById(R.id.body);

        title.setText(errorTitle);
        body.setText(errorBody);
        wsDialog = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(inflatedView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.close) {
                            if (wsDialog != null)
                                wsDialog.dismiss();
                        }
                    }
                })
                .create();
        wsDialog.show();
    }

    /**
     * Keys that are absent read as false for the booleans and null for the strings, so a plain
     * launch leaves all redirect flags off and nothing to prefill.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle bundle = intent.getExtras();
                redirectFromCreateAccount = bundle.getBoolean("redirectFromCreateAccount");
                redirectFromResetPassword = bundle.getBoolean("redirectFromResetPassword");
                redirectFromLoginForceMail = bundle.getBoolean("redirectFromLoginForceMail");
                redirectFromLoginFirstAdsl = bundle.getBoolean("redirectFromLoginFirstAdsl");
                mdn = bundle.getString("mdn");
                password = bundle.getString("password");
                authentificate = bundle.getBoolean("authentificate");
            }
        }
    }

    /**
     * Called only after a login has saved the access and refresh tokens; the profile decides
     * between the prospect popup, the force-mail screen, the first-ADSL screen, the
     * blocked-account message and the home screen.
     */
    private void getUserprofile() {
        Call<UserProfile> call = HttpClientService.getInstance().getSSOClient(this).getUserProfile("YOUR_SSO_CLIENT_ID");
        call.enqueue(new Callback<UserProfile>() {
            @Override
            public void onFailure(@NotNull Call<UserProfile> call, @NotNull Throwable t) {

                // The null check covers fingerprint login, where authenticate never creates the
                // progress dialog, so dialog may still be null.
                if (!LoginSSOActivity.this.isDestroyed() && dialog != null)
                    dialog.dismiss();
                displayWsDialog(getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
            }

            @Override
            public void onResponse(@NotNull Call<UserProfile> call, @NotNull Response<UserProfile> response) {
                if (!LoginSSOActivity.this.isDestroyed() && dialog != null)
                    dialog.dismiss();
                if (response.isSuccessful()) {
                    // This empty instance is only a starting value; it is replaced by the body or
                    // never used when the body is null.
                    UserProfile userProfile = new UserProfile();
                    if (response.body() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    } else {

                        userProfile = response.body();
                        // The mail is saved before any branch, so it is stored for prospects and
                        // blocked accounts as well as for clients.
                        SharedPreferencesUtil.putString(LoginSSOActivity.this, Config.STORED_MAIL, userProfile.getMail());

                        if (!userProfile.isClient()) {
                            hideKeyboard();
                            displayProspectDialog();
                        } else {

                            // A client with an invalid mail is sent to LoginForceMail with the
                            // typed credentials; the FORCE_MAIL flag set here is removed again by
                            // prepareViews the next time this screen starts.
                            if (!Utils.isEmailValid(userProfile.getMail())) {
                                SharedPreferencesUtil.putString(LoginSSOActivity.this, "FORCE_MAIL", "true");

                                final Intent intent = new Intent(LoginSSOActivity.this, LoginForceMail.class);
                                intent.putExtra("password", passwordText);
                                intent.putExtra("mdn", loginText);

                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        startActivity(intent);
                                        finish();
                                    }
                                }, 0);

                            } else {


                                // Example: status 0 opens FirstLoginAdsl with FIRST_TIME set,
                                // status 2 shows the ACCOUNT_BLOCKED message and stays here, and
                                // any other value such as 1 goes on to the home screen.
                                switch (userProfile.getStatus()) {
                                    case 0:
                                        SharedPreferencesUtil.putString(LoginSSOActivity.this, "FIRST_TIME", "true");

                                        final Intent intentAdsl = new Intent(LoginSSOActivity.this, FirstLoginAdsl.class);
                                        intentAdsl.putExtra("password", passwordText);
                                        intentAdsl.putExtra("mdn", loginText);

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivity(intentAdsl);
                                                finish();
                                            }
                                        }, 0);
                                        break;
                                    case 2:
                                        displayWsDialog(getString(R.string.erreur_popup_title),
                                                ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "ACCOUNT_BLOCKED", getResources().getString(R.string.internal_server_error)));
                                        break;
                                    default:
                                        // Re-reads both fields so the MDN saved next is the text
                                        // on screen; on the fingerprint path this is whatever the
                                        // login field shows, not the stored login used to
                                        // authenticate.
                                        loginText = loginInputText.getText() == null ? "" : loginInputText.getText().toString();
                                        passwordText = passwordInputText.getText() == null ? "" : passwordInputText.getText().toString();

                                        // Saved MDN is what prepareViews puts back into the login
                                        // field next time and what fingerprint login uses as the
                                        // identifier.
                                        SharedPreferencesUtil.putString(LoginSSOActivity.this, Config.STORED_MDN, loginText);
                                        final Intent intent = new Intent(LoginSSOActivity.this, AccueilActivity.class);

                                        // Each redirect flag is forwarded only when true, so
                                        // AccueilActivity sees the extra missing rather than false
                                        // in the other cases.
                                        if (redirectFromCreateAccount)
                                            intent.putExtra("redirectFromCreateAccount", redirectFromCreateAccount);

                                        if (redirectFromLoginFirstAdsl)
                                            intent.putExtra("redirectFromLoginFirstAdsl", redirectFromLoginFirstAdsl);

                                        if (redirectFromLoginForceMail)
                                            intent.putExtra("redirectFromLoginForceMail", redirectFromLoginForceMail);

                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                startActivity(intent);
                                                finish();
                                            }
                                        }, 0);
                                }
                            }
                        }
                    }
                } else {
                    // A failed response with no error body gets the generic internal-error
                    // message.
                    if (response.errorBody() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    } else {
                        try {
                            // string() reads the whole error body and can throw IOException; any
                            // exception here, including a JSON syntax error from Gson, falls to
                            // the catch below.
                            String error = response.errorBody().string();
                            GenericError message = new Gson().fromJson(error, GenericError.class);
                            // Gson returns null for an empty body, so an empty error body is shown
                            // as INTERNAL_SERVER_ERROR instead of failing on getCode.
                            if (message == null) {
                                message = new GenericError();
                                message.setCode("INTERNAL_SERVER_ERROR");

                            }
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(LoginSSOActivity.this, message.getCode(), getResources().getString(R.string.internal_server_error)));
                        } catch (Exception e) {
                            // Parsing failed, so the plain internal-error text is shown without
                            // going through ErrorMessages.
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    getString(R.string.internal_server_error));
                        }
                    }

                }
            }
        });
    }

    /**
     * Registers the space-stripping watcher on the login field and the language switch listener;
     * onStart adds the separate error-clearing watchers.
     */
    private void initListeners() {
        // remove space from login edit text
        loginInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: typing "06 12" gives "0612"; when the text already has no spaces the
                // strings are equal and nothing is rewritten.
                String string = s.toString().replaceAll(" ", "");
                if (!s.toString().equals(string)) {
                    // setText fires this watcher again, but the second pass finds no spaces and
                    // stops; setSelection puts the cursor back at the end because setText would
                    // otherwise move it.
                    loginInputText.setText(string);
                    loginInputText.setSelection(string.length());
                }
            }
        });

        // Any toggle of the language switch goes to checkedChanged, which saves the language and
        // restarts this screen.
        languageSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                checkedChanged();
            }
        });
    }

    /**
     * Styles the remember-me row from the switch state and sets remember_me to match; the two
     * language branches differ only in the fonts they load.
     */
    @SuppressLint("ResourceAsColor")
    private void prepareSwitch(SwitchButton loginSwitch) {

        // Only the exact value "fr" picks the Latin fonts; every other stored value, such as "ar",
        // gets the Arabic font pair.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            if (loginSwitch.isChecked()) {
                loginSwitchCheckIcone.setVisibility(View.VISIBLE);
                rememberMeText.setTextColor(getResources().getColor(R.color.colorLoginSwitchGreen));

                Utils.changeTextviewFont(this, rememberMeText, "inwi-medium.otf");
                remember_me = 1;
            } else {
                loginSwitchCheckIcone.setVisibility(View.GONE);
                rememberMeText.setTextColor(getResources().getColor(R.color.colorLoginSwitchGray));

                Utils.changeTextviewFont(this, rememberMeText, "inwi-light.otf");
                remember_me = 0;
            }

        } else {
            if (loginSwitch.isChecked()) {
                loginSwitchCheckIcone.setVisibility(View.VISIBLE);
                rememberMeText.setTextColor(getResources().getColor(R.color.colorLoginSwitchGreen));

                Utils.changeTextviewFont(this, rememberMeText, "hacen_casablanca.ttf");
                remember_me = 1;
            } else {
                loginSwitchCheckIcone.setVisibility(View.GONE);
                rememberMeText.setTextColor(getResources().getColor(R.color.colorLoginSwitchGray));

                Utils.changeTextviewFont(this, rememberMeText, "hacen_casablanca_light.ttf");
                remember_me = 0;
            }
        }
    }

    /**
     * Resets stored login state, reads stored credentials, optionally prefills and auto-logs in,
     * then wires listeners; it needs bound views and the values getExtras has already read.
     */
    private void prepareViews() {
        // Keeps the keyboard closed when the screen opens, even though the login field may take
        // focus.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // remove isGuest from sharedPreference
        SharedPreferencesUtil.remove(this, "isGuest");
        Utils.removeTokens(this);
        //we get the mdn stored in Shared Preferences, In case to use it using TouchID
        login = SharedPreferencesUtil.getValue(this, Config.STORED_MDN);
        passwordCrypted = SharedPreferencesUtil.getValue(this, "passwordCrypted");
        ivString = SharedPreferencesUtil.getValue(this, "ivString");
        // Reset to 0 here; onStart later checks the switch, which runs prepareSwitch and sets it
        // to 1 if the check changes the switch state.
        remember_me = 0;
        SharedPreferencesUtil.getInstance(this);
        // Removes the FIRST_TIME and FORCE_MAIL flags that getUserprofile sets before redirecting
        // to those screens.
        SharedPreferencesUtil.remove(this, "FIRST_TIME");
        SharedPreferencesUtil.remove(this, "FORCE_MAIL");

        loginSwitchCheckIcone.setVisibility(View.GONE);
        loginInputLayout.setErrorEnabled(true);
        passwordInputLayout.setErrorEnabled(true);

        // The fingerprint button is only useful when an encrypted password and its IV string are
        // both stored.
        if (passwordCrypted != null && ivString != null)
            loginTouchId.setVisibility(View.VISIBLE);
        else
            loginTouchId.setVisibility(View.GONE);

        // Prefill only applies when returning from one of the four redirect screens with a
        // non-empty login; the password is copied as given, even if null.
        if (redirectFromCreateAccount || redirectFromResetPassword || redirectFromLoginForceMail || redirectFromLoginFirstAdsl) {
            if (mdn != null && !mdn.isEmpty()) {
                loginInputText.setText(mdn);
                passwordInputText.setText(password);
            }
        }

        // Runs during onCreate, before onStart, so remember_me is still 0 and the refresh token
        // from this login is stored with false; it reads the fields before the stored MDN below
        // overwrites the login field.
        if (authentificate) {
            isGuest = false;
            loginText = loginInputText.getText() == null ? "" : loginInputText.getText().toString();
            passwordText = passwordInputText.getText() == null ? "" : passwordInputText.getText().toString();

            seConnecter(loginText, passwordText);
        }

        // Example: with an "mdn" extra of A and a stored MDN of B, the automatic login above uses
        // A, but afterwards the field shows B.
        String mdnStored = SharedPreferencesUtil.getValue(this, Config.STORED_MDN);
        if (mdnStored != null)
            loginInputText.setText(mdnStored);

        // underline Forgot password text view
        forgotPassword.setPaintFlags(forgotPassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // remove alreadyDisplayed from sharedPreference
        if (SharedPreferencesUtil.getValue(this, "alreadyDisplayed") != null)
            SharedPreferencesUtil.remove(this, "alreadyDisplayed");

        initListeners();
        callPixelWs();
    }

    /**
     * @Description: log the user in using its credentials, or open the guest mode
     * @param: login is string login of user
     * @param: password is string password of user
     */
    private void seConnecter(String login, String password) {
        // Guests skip field validation and have errors cleared; others must pass
        // verificationChamps. Then, with a connection, guests go straight to the home screen while
        // others post the credentials and continue in getUserprofile.
        boolean intitalized = false;
        if (isGuest) {
            loginInputLayout.setError(null);
            passwordInputLayout.setError(null);
            intitalized = true;
        } else {
            intitalized = verificationChamps();
        }

        if (intitalized) {
            if (Utils.checkConnection(this)) {
                // Example: the switch is on (remember_me is 1) but an encrypted password is
                // stored, so remember_me becomes 0 and the refresh token is saved with false.
                if (ivString != null && passwordCrypted != null)
                    remember_me = 0;
                if (isGuest) {
                    final Intent intent = new Intent(this, AccueilActivity.class);
                    // Guest mode makes no request; AccueilActivity receives only the isGuest
                    // extra.
                    intent.putExtra("isGuest", true);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startActivity(intent);
                            finish();
                        }
                    }, 0);
                } else {
                    // Credentials come from the arguments, not from the fields, so callers must
                    // read the fields first as login and prepareViews do.
                    LoginSSOCredentials userCredentials = new LoginSSOCredentials("YOUR_SSO_CLIENT_ID", login, password);
                    Call<LoginSSOResponse> call = HttpClientService.getInstance().getLoginClient(this).loginSSO(userCredentials);
                    // Created right before the request and not cancelable; failure paths dismiss
                    // it here, while on success it stays up until getUserprofile's callback
                    // dismisses it.
                    dialog = new ProgressDialog(this);
                    dialog.setMessage(getResources().getString(R.string.connexion));
                    dialog.setCancelable(false);
                    dialog.show();

                    call.enqueue(new Callback<LoginSSOResponse>() {
                        @Override
                        public void onFailure(@NotNull Call<LoginSSOResponse> call, @NotNull Throwable t) {
                            // dialog was created before this request was queued, so it is non-null
                            // here; only a destroyed activity skips the dismiss.
                            if (!LoginSSOActivity.this.isDestroyed())
                                dialog.dismiss();
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }

                        @Override
                        public void onResponse(@NotNull Call<LoginSSOResponse> call, @NotNull Response<LoginSSOResponse> response) {

                            if (response.isSuccessful()) {
                                LoginSSOResponse loginSSOResponse;
                                if (response.body() == null) {
                                    if (!LoginSSOActivity.this.isDestroyed())
                                        dialog.dismiss();
                                    displayWsDialog(getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                                } else {
                                    loginSSOResponse = response.body();
                                    SessionManager sessionManager = new SessionManager(LoginSSOActivity.this);
                                    // Only 0 and 1 are handled; any other remember_me value would
                                    // save no refresh token, though prepareSwitch and seConnecter
                                    // only ever assign those two.
                                    switch (remember_me) {
                                        case 0:
                                            sessionManager.setRefreshToken(loginSSOResponse.getRefreshToken(), false);
                                            break;
                                        case 1:
                                            sessionManager.setRefreshToken(loginSSOResponse.getRefreshToken(), true);
                                            break;
                                    }
                                    // Both tokens are saved before the profile request, which
                                    // needs a logged-in session.
                                    sessionManager.setAccessToken(loginSSOResponse.getAccessToken());
                                    getUserprofile();
                                }
                            } else {
                                // Unlike the success path, the progress dialog is closed here
                                // because no profile request follows.
                                if (!LoginSSOActivity.this.isDestroyed())
                                    dialog.dismiss();
                                if (response.errorBody() == null) {
                                    displayWsDialog(getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                                } else {
                                    try {
                                        String error = response.errorBody().string();
                                        // Gson gives null for an empty body; that case is mapped
                                        // to INTERNAL_SERVER_ERROR just below.
                                        GenericError message = new Gson().fromJson(error, GenericError.class);
                                        if (message == null) {
                                            message = new GenericError();
                                            message.setCode("INTERNAL_SERVER_ERROR");

                                        }
                                        displayWsDialog(getString(R.string.erreur_popup_title),
                                                ErrorMessages.manageErrorMessage(LoginSSOActivity.this, message.getCode(), getResources().getString(R.string.internal_server_error)));
                                    } catch (Exception e) {
                                        // Reached when reading or parsing the error body throws;
                                        // shows the plain internal-error text.
                                        displayWsDialog(getString(R.string.erreur_popup_title),
                                                getString(R.string.internal_server_error));
                                    }

                                }
                            }

                        }
                    });
                }
            } else
                displayNetworkErrorDialog();
        }

    }

    /**
     * Both fields are checked every time, so two empty fields show both errors at once; example:
     * login "0612" and empty password returns false with only the password error set.
     */
    private boolean verificationChamps() {
        boolean intitalized;
        loginText = loginInputText.getText() == null ? "" : loginInputText.getText().toString();
        passwordText = passwordInputText.getText() == null ? "" : passwordInputText.getText().toString();

        intitalized = true;
        if (loginText.equals("")) {
            loginInputLayout.setError(getString(R.string.M1001));
            intitalized = false;
        } else
            loginInputLayout.setError(null);

        if (passwordText.equals("")) {
            passwordInputLayout.setError(getString(R.string.M1001));
            intitalized = false;
        } else
            passwordInputLayout.setError(null);

        return intitalized;
    }

    /**
     * @Description: called when call user login webservice
     * @param: mdn is string login of user
     * @param: user_pwd is string password of user
     */
    public void authenticate(String mdn, String user_pwd) {
        LoginSSOCredentials userCredentials = new LoginSSOCredentials("YOUR_SSO_CLIENT_ID", mdn, user_pwd);
        Call<LoginSSOResponse> call = HttpClientService.getInstance()
                .getLoginClient(this)
                .loginSSO(userCredentials);


        call.enqueue(new Callback<LoginSSOResponse>() {
            @Override
            public void onFailure(@NotNull Call<LoginSSOResponse> call, @NotNull Throwable t) {
                if (!LoginSSOActivity.this.isDestroyed())
                    fingerPrintDialog.dismiss();
                displayWsDialog(getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
            }

            @Override
            public void onResponse(@NotNull Call<LoginSSOResponse> call, @NotNull Response<LoginSSOResponse> response) {
                if (!LoginSSOActivity.this.isDestroyed())
                    fingerPrintDialog.dismiss();
                if (response.isSuccessful()) {
                    LoginSSOResponse loginSSOResponse;
                    if (response.body() == null) {
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    } else {
                        loginSSOResponse = response.body();
                        // Saves both tokens before getUserprofile, in the same order as the
                        // password path.
                        SessionManager sessionManager = new SessionManager(LoginSSOActivity.this);
                        sessionManager.setRefreshToken(loginSSOResponse.getRefreshToken(), false);
                        sessionManager.setAccessToken(loginSSOResponse.getAccessToken());
                        getUserprofile();
                    }
                } else {
                    displayWsDialog(getString(R.string.erreur_popup_title),
                            ErrorMessages.manageErrorMessage(LoginSSOActivity.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }
            }
        });


    }

    /**
     * Applies fonts to both input layouts and their text from the stored language; only the exact
     * value "fr" picks the Latin fonts.
     */
    public void changePolices() {

        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeLayoutFont(this, loginInputLayout, "inwi-medium.otf");
            Utils.changeLayoutFont(this, passwordInputLayout, "inwi-medium.otf");

            Utils.changeInputTextFont(this, loginInputText, "inwi-light.otf");
            Utils.changeInputTextFont(this, passwordInputText, "inwi-light.otf");
        } else {
            Utils.changeLayoutFont(this, loginInputLayout, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(this, passwordInputLayout, "hacen_casablanca.ttf");

            Utils.changeInputTextFont(this, loginInputText, "hacen_casablanca_light.ttf");
            Utils.changeInputTextFont(this, passwordInputText, "hacen_casablanca_light.ttf");
        }
    }

    /**
     * Restyles the two language labels from the switch, then applies and saves the chosen locale
     * and restarts this screen; checked means Arabic, unchecked means French.
     */
    public void checkedChanged() {
        if (languageSwitch.isChecked()) {
            Utils.changeTextviewFont(this, francaisTextView, "inwi-light.otf");
            francaisTextView.setTextColor(getResources().getColor(R.color.language_chooser_not_selected_acacac));
            Utils.changeTextviewFont(this, arabeTextView, "hacen_casablanca_heavy.ttf");
            arabeTextView.setTextColor(getResources().getColor(R.color.language_chooser_selected_a52276));

        } else {
            Utils.changeTextviewFont(this, francaisTextView, "inwi-medium.otf");
            francaisTextView.setTextColor(getResources().getColor(R.color.language_chooser_selected_a52276));
            Utils.changeTextviewFont(this, arabeTextView, "hacen_casablanca_light.ttf");
            arabeTextView.setTextColor(getResources().getColor(R.color.language_chooser_not_selected_acacac));

        }

        // A throwaway WebView is created and destroyed before the new locale is applied; nothing
        // keeps a reference to it.
        WebView webview = new WebView(this);
        webview.destroy();


        String lang = "fr";

        if (languageSwitch.isChecked()) {
            lang = "ar";

        } else {
            lang = "fr";

        }

        // Both languages use country "FR"; the locale becomes the JVM default and is pushed into
        // the base context resources.
        Locale locale = new Locale(lang, "FR");
        Locale.setDefault(locale);

        Configuration config = new Configuration();
        config.locale = locale;
        getBaseContext().getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());

        // The language is saved before the restart so the new instance, which reads "language" in
        // changePolices and prepareSwitch, picks up the choice; finish removes the old instance.
        SharedPreferencesUtil.putString(this, "language", lang);
        startActivity(new Intent(LoginSSOActivity.this, LoginSSOActivity.class));
        finish();
    }

    /**
     * Needs a connection; clears activities above an existing account-creation screen, and this
     * screen stays in the back stack because it does not finish.
     */
    @OnClick(R.id.login_create_account)
    public void createAccount() {


        if (Utils.checkConnection(this)) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(LoginSSOActivity.this).logEvent("creer_compte", bundle);
            Intent intent = new Intent(LoginSSOActivity.this, CreateAccountActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else
            displayNetworkErrorDialog();
    }

    // hide Keyboard
    public void hideKeyboard() {

        // getCurrentFocus is null when no view has focus, in which case there is no keyboard to
        // hide.
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Clears guest mode and reads both fields before seConnecter, which uses loginText and
     * passwordText for validation and the passed strings for the request.
     */
    @OnClick(R.id.login_se_connecter)
    public void login() {
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(LoginSSOActivity.this).logEvent("se_connecter", bundle);
        isGuest = false;
        loginText = loginInputText.getText() == null ? "" : loginInputText.getText().toString();
        passwordText = passwordInputText.getText() == null ? "" : passwordInputText.getText().toString();
        seConnecter(loginText, passwordText);
    }

    /**
     * Sets isGuest before seConnecter so it skips validation and opens the visitor home screen;
     * the empty strings are never sent.
     */
    @OnClick(R.id.login_guest)
    public void loginGuest() {
        isGuest = true;
        Bundle bundle = new Bundle();
        FirebaseAnalytics.getInstance(LoginSSOActivity.this).logEvent("mode_visiteur", bundle);
        seConnecter("", "");
    }

    /**
     * Any dialog still open is dismissed first so a second tap does not stack two fingerprint
     * dialogs; a new dialog is only built when an encrypted password and IV are stored and the
     * activity is alive.
     */
    @OnClick(R.id.login_touch_id)
    public void loginTouchId() {
        if (fingerPrintDialog != null)
            fingerPrintDialog.dismiss();

        if (passwordCrypted != null && ivString != null) {
            if (!isDestroyed()) {
                Bundle bundle = new Bundle();
                FirebaseAnalytics.getInstance(LoginSSOActivity.this).logEvent("se_connecter_avec_touch_id", bundle);
                // The dialog receives the shared callback and cancelListener, so success goes on
                // to decryptPassword and authenticate, and a cancel turns off retry.
                fingerPrintDialog = new FingerPrintDialog(LoginSSOActivity.this, callback, getString(R.string.key), false, cancelListener, false, true);
                fingerPrintDialog.show();
            }
        }
    }

    /**
     * Order matters: the locale is set before the layout is inflated, ButterKnife.bind must come
     * before any view field is used, and getExtras must run before prepareViews, which reads the
     * redirect flags and authentificate.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.login_activity);

        getWindow().setBackgroundDrawable(ResourcesCompat.getDrawable(getResources(), R.drawable.new_login_background, null));
        ButterKnife.bind(this);

        hideKeyboard();

        getExtras();

        prepareViews();

        changePolices();

        initListeners();
        callPixelWs();
    }

    /**
     * Dismisses any open dialogs before the window goes away.
     */
    @Override
    public void onDestroy() {

        if (dialog != null)
            dialog.dismiss();

        if (fingerPrintDialog != null)
            fingerPrintDialog.dismiss();
        super.onDestroy();
    }

    /**
     * Closes the progress and fingerprint dialogs whenever the screen leaves the foreground; a
     * request already queued still runs its callback.
     */
    @Override
    public void onPause() {

        if (dialog != null)
            dialog.dismiss();

        if (fingerPrintDialog != null)
            fingerPrintDialog.dismiss();
        super.onPause();
    }

    /**
     * Logs a SCREEN_VIEW event named Login on every return to the foreground.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Login");
        FirebaseAnalytics.getInstance(LoginSSOActivity.this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /**
     * Runs on each start: wires the remember-me row, adds the error-clearing watchers once, sets
     * the drawable click handlers, and checks the remember-me switch.
     */
    @Override
    public void onStart() {
        super.onStart();

        loginSwitch.setOnCheckedChangeListener(new SwitchButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton view, boolean isChecked) {
                // Every state change of the switch restyles the row and updates remember_me.
                prepareSwitch(loginSwitch);
            }
        });

        // Both the text and its surrounding layout toggle the switch, so a tap anywhere on the row
        // changes remember-me.
        rememberMeText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSwitch();
            }
        });

        loginRememberMeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSwitch();

            }
        });

        if (!errorWatchersAdded) loginInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit clears the error that verificationChamps put on the login field.
                loginInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        if (!errorWatchersAdded) passwordInputText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Any edit clears the error on the password field.
                passwordInputLayout.setError(null);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        errorWatchersAdded = true;

        DrawableClickListener drawableClickloginInputListener = new DrawableClickListener() {

            @Override
            public void onClick(DrawablePosition target) {
                // Both drawable sides open the same info popup, so it works whichever side the
                // icon is drawn on.
                switch (target) {
                    case RIGHT:
                        displayDialog();
                        break;

                    case LEFT:
                        displayDialog();
                        break;

                    default:
                        break;
                }

            }

        };
        loginInputText.setDrawableClickListener(drawableClickloginInputListener);

        // toggle password visibility
        passwordInputText.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case RIGHT:
                        // TYPE_CLASS_TEXT | TYPE_TEXT_VARIATION_PASSWORD is the masked state and plain
                        // TYPE_CLASS_TEXT the visible state. A tap leaves any other input type unchanged.
                        if (passwordInputText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            passwordInputText.
                                    setInputType(InputType.TYPE_CLASS_TEXT);
                            passwordInputText.setSelection(passwordInputText.getText().length());
                            passwordInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);
                        } else if (passwordInputText.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            passwordInputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            passwordInputText.setSelection(passwordInputText.getText().length());
                            passwordInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);
                        }
                        break;

                    // Same toggle as RIGHT, but the eye icon is put in the left drawable slot
                    // instead of the right.
                    case LEFT:
                        if (passwordInputText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                            passwordInputText.
                                    setInputType(InputType.TYPE_CLASS_TEXT);
                            passwordInputText.setSelection(passwordInputText.getText().length());
                            passwordInputText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
                        } else if (passwordInputText.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            passwordInputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                            passwordInputText.setSelection(passwordInputText.getText().length());
                            passwordInputText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                        }
                        break;

                    default:
                        break;
                }

            }


        });
        // Remember-me is turned on each time the screen starts; if this changes the state, the
        // listener above sets remember_me to 1.
        loginSwitch.setChecked(true);
    }

    /**
     * @Description: changes switch state
     */
    private void clickSwitch() {
        if (loginSwitch.isChecked()) {
            loginSwitch.setChecked(false);
        } else {
            loginSwitch.setChecked(true);

        }
    }

    /**
     * Needs a connection; passes the current login text to the forgot-password screen, whose
     * existing instance is reused with activities above it cleared.
     */
    @OnClick(R.id.login_forgot_password)
    public void resetPassword() {


        if (Utils.checkConnection(this)) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(LoginSSOActivity.this).logEvent("mot_de_passe_oublie", bundle);
            final Intent intent = new Intent(this, ForgotPasswordActivity.class);
            loginText = loginInputText.getText() == null ? "" : loginInputText.getText().toString();
            intent.putExtra("login", loginText);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        } else
            displayNetworkErrorDialog();
    }

    /**
     * Sends one request to a fixed external host with its own Retrofit client; redirects are
     * turned off so a redirect status is logged as its code instead of being followed, and the
     * result is only logged.
     */
    private void callPixelWs() {
        final OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.followRedirects(false);
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl("https://pixel.mathtag.com/")
                .client(httpClient.build())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        PixelIhttpService client = retrofit.create(PixelIhttpService.class);
        Call<Object> call = client.sendPixelWs("hello");
        call.enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d("Splash pixel WS CODE ", response != null ? response.code() + "" : "null");


            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.d("Pixel  Failure ", "");
            }

        });
    }

    /**
     * Shared by every fingerprint dialog this class creates; each method dismisses the current
     * dialog only while the activity is alive.
     */
    public FingerPrintHandler.Callback callback = new FingerPrintHandler.Callback() {
        @Override
        public void onAuthenticated(Cipher cipher) {
            //We take the cipher that we initialized before in FingerPrintDialog to decrypt
            //The encrypted text that we stored in sharedPreferences
            LoginSSOActivity.this.cipher = cipher;

            try {
                // Each decrypt failure reopens a fresh dialog; passwordDecrypted then keeps its
                // previous value, null when no earlier decrypt succeeded.
                passwordDecrypted = decryptPassword();

            } catch (IOException | BadPaddingException | IllegalBlockSizeException e) {
                if (!isDestroyed())
                    fingerPrintDialog.dismiss();
                // A new dialog replaces the old one so the user can scan again; the same callback
                // and cancelListener are reused.
                fingerPrintDialog = new FingerPrintDialog(LoginSSOActivity.this, callback, getString(R.string.key), false, cancelListener, true, true);
                if (!isDestroyed())
                    fingerPrintDialog.show();
            }

            // With a non-null password, the stored login is sent to authenticate, which continues
            // to getUserprofile.
            if (passwordDecrypted != null)
                authenticate(login, passwordDecrypted);
        }

        @Override
        public void onAuthenticationFailed() {
            //show "try again" while retry is allowed, otherwise reset the title
            if (!isDestroyed())
                fingerPrintDialog.dismiss();
            if (retry) {
                fingerPrintDialog.setTryAgain();
            } else {
                fingerPrintDialog.resetTitle();
            }
        }

        @Override
        public void onCancel() {
            //close the fingerPrint dialog
            if (!isDestroyed())
                fingerPrintDialog.dismiss();
        }

        @Override
        public void onHelp() {
            //show "try again" while retry is allowed, otherwise reset the title
            if (!isDestroyed())
                fingerPrintDialog.dismiss();

            if (retry) {
                fingerPrintDialog.setTryAgain();
            } else {
                fingerPrintDialog.resetTitle();
            }
        }

        @Override
        public void onError() {
            //show "try again" while retry is allowed, otherwise reset the title
            if (!isDestroyed())
                fingerPrintDialog.dismiss();
            if (retry) {
                fingerPrintDialog.setTryAgain();
            } else {
                fingerPrintDialog.resetTitle();
            }
        }
    };
}

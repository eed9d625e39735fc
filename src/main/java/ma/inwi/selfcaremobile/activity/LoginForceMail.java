/*
 * Screen that makes the user set a new login email before sign-in can go on. onCreate binds the
 * views, picks fonts from the saved language and reads password and mdn from the launching intent,
 * and onStart attaches a text watcher to the email field. Tapping the finish layout runs valider,
 * which checks the field, logs an analytics event, sends the email with the stored password and
 * shows a progress dialog until the callback runs. A response code of "OK" reopens
 * LoginSSOActivity with mdn and password, and every other outcome shows an error popup through
 * displayWsDialog.
 */
package ma.inwi.selfcaremobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.login_sso.LoginSSOActivity;
import ma.inwi.selfcaremobile.model.change_mail.Mail;
import ma.inwi.selfcaremobile.model.change_mail.changeMail;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginForceMail extends MainActivity {

    @BindView(R.id.login_email_input_layout)
    public TextInputLayout loginEmailError;
    @BindView(R.id.login_email_input_text)
    public EditTextWithClickableDrawable LoginMailText;
    /**
     * Built on the first displayWsDialog call and reused after that, so later calls only change
     * its title and body text.
     */
    public DialogPlus wsDialog;
    /**
     * Both stay null when the intent has no extras, and are passed on unchanged to the change-mail
     * request and the redirect intent.
     */
    public String password;
    public String mdn;
    /**
     * Kept so onStart can remove the previous watcher before adding a new one; without that, each
     * return to the started state would add one more listener.
     */
    private TextWatcher mailTextWatcher;

    private void displayWsDialog(final String title, final String body) {
        // Inflated on every call, but only used as the content holder when the dialog does not
        // exist yet.
        View wsPopupView = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        if (wsDialog == null) {
            // Not cancelable, so the popup closes only through the click listener when the view
            // with the close id is tapped.
            wsDialog = DialogPlus.newDialog(this)
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new com.orhanobut.dialogplus.ViewHolder(wsPopupView))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Close button
                            if (view.getId() == R.id.close && wsDialog != null) {
                                wsDialog.dismiss();
                            }
                        }
                    })
                    .create();
        }
        // Looks the text views up in the dialog's holder view, so the same lines work for a new
        // dialog and a reused one.
        TextView titleTextView = wsDialog.getHolderView().findViewById(R.id.title);
        TextView bodyTextView = wsDialog.getHolderView().findViewById(R.id.body);
        titleTextView.setText(title);
        bodyTextView.setText(body);
        wsDialog.show();
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle extras = intent.getExtras();
            password = extras.getString("password");
            mdn = extras.getString("mdn");
        }
    }

    private void prepareView() {
        // Any saved language other than "fr" gets the second font pair.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeLayoutFont(this, loginEmailError, "inwi-medium.otf");
            Utils.changeInputTextFont(this, LoginMailText, "inwi-medium.otf");
        } else {
            Utils.changeLayoutFont(this, loginEmailError, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(this, LoginMailText, "hacen_casablanca.ttf");
        }
    }

    /**
     * Two-stage check that returns true only when the field is non-empty and passes
     * Utils.isEmailValid. An empty field shows M1001. Otherwise the format is checked: for "abc"
     * the field is non-empty, the format check fails, M1005 is shown and false is returned. On
     * success the error is cleared.
     */
    private boolean verificationChamps() {
        boolean valider = false;
        boolean mailText = false;
        if (!LoginMailText.getText().toString().equals("")) {
            loginEmailError.setError(null);
            mailText = true;
        } else {
            loginEmailError.setError(getString(R.string.M1001));
        }
        if (mailText) {
            if (!Utils.isEmailValid(LoginMailText.getText().toString())) {
                loginEmailError.setError(getString(R.string.M1005));
            } else {
                loginEmailError.setError(null);
                valider = true;
            }
        }

        return valider;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.login_force_mail);
        // Binding must happen before prepareView, which reads loginEmailError and LoginMailText.
        ButterKnife.bind(this);
        prepareView();
        getExtras();
    }


    @Override
    public void onResume() {
        super.onResume();
        // Obtain the FirebaseAnalytics instance.
        FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        Bundle eventBundle = new Bundle();
        // Logs a screen-view event with a fixed screen name each time the screen resumes.
        eventBundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Login changement de mail");
        firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, eventBundle);


    }


    @Override
    public void onStart() {
        super.onStart();
        // On the first start the field is still null; on later starts this removes the watcher
        // added last time.
        LoginMailText.removeTextChangedListener(mailTextWatcher);
        LoginMailText.addTextChangedListener(mailTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                /* remove error **/
                LoginMailText.setError(null);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick(R.id.force_mail_terminer_layout)
    public void valider() {
        // Nothing is sent when the check fails; the error is already shown on the input layout.
        if (verificationChamps()) {

            //logging
            // Obtain the FirebaseAnalytics instance.
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(LoginForceMail.this);
            Bundle eventBundle = new Bundle();
            firebaseAnalytics.logEvent("premiere_connexion_changement_mail", eventBundle);


            // The request body pairs the typed email with the password received from the intent.
            Mail mail = new Mail(LoginMailText.getText().toString(), password);
            HttpClientService service = HttpClientService.getInstance();
            Call<changeMail> call = service.getClient(LoginForceMail.this).changeLoginMail(mail);
            // Shown until the callback runs, in both onResponse and onFailure.
            final ProgressDialog progressDialog = new ProgressDialog(LoginForceMail.this);
            progressDialog.setMessage(getResources().getString(R.string.traitement));
            progressDialog.show();
            call.enqueue(new Callback<changeMail>() {
                @Override
                public void onResponse(Call<changeMail> call, Response<changeMail> response) {
                    // The dismiss is skipped once the activity is destroyed, since the dialog's
                    // window is gone by then.
                    if (!isDestroyed()) {
                        progressDialog.dismiss();
                    }
                    // Four outcomes. A 2xx reply with code "OK" redirects. A 2xx reply with
                    // another code or an empty body shows the generic error. A non-2xx reply with
                    // an error body shows a message mapped from the server's code. Anything else
                    // shows the generic error.
                    if (response.isSuccessful()) {
                        changeMail responseJson = response.body();
                        if (responseJson != null) {
                            if (responseJson.getCode().equals("OK")) {

                                Intent intent = new Intent(LoginForceMail.this, LoginSSOActivity.class);
                                // CLEAR_TOP brings an existing LoginSSOActivity in the task
                                // forward and drops the activities above it; finish() also removes
                                // this screen.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("redirectFromLoginForceMail", true);
                                intent.putExtra("mdn", mdn);
                                intent.putExtra("password", password);
                                intent.putExtra("authentificate",true);
                                startActivity(intent);
                                finish();

                            } else {
                                displayWsDialog(getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(LoginForceMail.this, "INTERNAL_SERVER_ERROR",
                                                getResources().getString(R.string.internal_server_error)));
                            }
                        } else {
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(LoginForceMail.this, "INTERNAL_SERVER_ERROR",
                                            getResources().getString(R.string.internal_server_error)));
                        }
                    } else if (response.errorBody() != null) {
                        String errorBody;
                        // Starts as an empty GenericError, so if reading or parsing throws, error
                        // is still non-null after the catch.
                        GenericError error = new GenericError();
                        try {
                            errorBody = response.errorBody().string();
                            // Gson returns null for an empty body, which the null check below
                            // turns into the generic error.
                            error = new Gson().fromJson(errorBody, GenericError.class);
                        } catch (Exception e) {
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(LoginForceMail.this, "INTERNAL_SERVER_ERROR",
                                            getResources().getString(R.string.internal_server_error)));
                        }

                        if (error == null) {
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(LoginForceMail.this, "INTERNAL_SERVER_ERROR",
                                            getResources().getString(R.string.internal_server_error)));
                        } else {
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(LoginForceMail.this, error.getCode(),
                                            getResources().getString(R.string.internal_server_error)));
                        }
                    } else {
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(LoginForceMail.this, "INTERNAL_SERVER_ERROR",
                                        getResources().getString(R.string.internal_server_error)));
                    }
                }

                @Override
                public void onFailure(Call<changeMail> call, Throwable t) {
                    // Network or conversion failures end here and always show the generic error
                    // popup.
                    if (!isDestroyed()) {
                        progressDialog.dismiss();
                    }
                    displayWsDialog(getString(R.string.erreur_popup_title),
                            ErrorMessages.manageErrorMessage(LoginForceMail.this, "INTERNAL_SERVER_ERROR",
                                    getResources().getString(R.string.internal_server_error)));
                }
            });
        }
    }
}

/*
 * Runs the first-login password change screen. The launching intent supplies the current password
 * and the mdn. The user types a new password twice and an email, and verificationChamps checks
 * them locally. valider then sends a ChangePassword request through HttpClientService. On a body
 * code of "OK" the screen hands the mdn and the new password to LoginSSOActivity and finishes;
 * every other outcome shows an error popup through displayWsDialog. onCreate must bind the views
 * before fonts are applied and before the extras are read, and onStart attaches the typing and
 * eye-icon listeners to the already bound fields.
 */
package ma.inwi.selfcaremobile.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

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
import ma.inwi.selfcaremobile.model.changepassword.ChangePassword;
import ma.inwi.selfcaremobile.model.changepassword.ChangePasswordAnswer;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.DrawableClickListener;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FirstLoginAdsl extends MainActivity {


    /**
     * Holds the error popup currently shown, so that the next displayWsDialog call and the popup's
     * close view can both dismiss it.
     */
    public DialogPlus wsDialog;
    /**
     * Current password read from the "password" extra, or null when it is absent; it becomes the
     * first ChangePassword argument, ahead of the new password typed on this screen.
     */
    public String password;
    /**
     * Read from the "mdn" extra; it is not sent in the request and is only forwarded to
     * LoginSSOActivity after a successful change.
     */
    public String mdn;

    /**
     * These bound fields stay null until ButterKnife.bind runs in onCreate, and the binding's
     * unbind sets them back to null.
     */
    @BindView(R.id.first_login_password_input_layout)
    public TextInputLayout passwordInputLayout;
    @BindView(R.id.first_login_password_input_text)
    public EditTextWithClickableDrawable passwordInputText;
    @BindView(R.id.first_login_confirmer_password_input_layout)
    public TextInputLayout confirmerPasswordInputLayout;
    @BindView(R.id.first_login_confirmer_password_input_text)
    public EditTextWithClickableDrawable confirmerPasswordInputText;
    @BindView(R.id.first_login_email_input_layout)
    public TextInputLayout emailInputLayout;
    @BindView(R.id.first_login_email_input_text)
    public EditTextWithClickableDrawable emailInputText;
    /**
     * Acts as the submit button: the binding routes its click to valider.
     */
    @BindView(R.id.first_login_terminer_layout)
    public LinearLayout terminer;

    /**
     * Inflates a fresh popup layout on every call, fills the title and body, and shows it in a
     * non-cancelable DialogPlus, so back or outside taps do not close it and only the close view
     * does.
     */
    private void displayWsDialog(String title, String body) {

        LayoutInflater inflater = getLayoutInflater();
        View wsDialogView = inflater.inflate(R.layout.ws_popup_information, null);

        TextView tvTitle = (TextView) wsDialogView.findViewById(R.id.title);
        TextView tvBody = (TextView) wsDialogView.findViewById(R.id.body);

        tvTitle.setText(title);
        tvBody.setText(body);

            // Any previous instance is dismissed, and a new DialogPlus is built with the current
            // view and kept in wsDialog.
            if (wsDialog != null && wsDialog.isShowing()) {
                wsDialog.dismiss();
            }
            wsDialog = null;
            if (wsDialog == null) {

                wsDialog = DialogPlus.newDialog(this)
                        .setGravity(Gravity.CENTER)
                        .setContentHolder(new ViewHolder(wsDialogView))
                        .setCancelable(false)
                        .setBackgroundColorResId(R.color.colorTransparent)
                        .setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(DialogPlus dialog, View view) {

                                // The listener receives clicks on any view in the popup content;
                                // only the view with id close reacts, and every other id is
                                // ignored.
                                switch (view.getId()) {

                                    case R.id.close:
                                        if (wsDialog != null) {
                                            wsDialog.dismiss();
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        })
                        .create();
            }
            wsDialog.show();
        }

    /**
     * Fills password and mdn from the launching intent; if the intent or its extras are missing,
     * both fields keep their previous values, which are null on a fresh activity.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null) {
            if (intent.getExtras() != null) {
                Bundle extras = intent.getExtras();

                password = extras.getString("password");
                mdn = extras.getString("mdn");
            }
        }
    }

    /**
     * Runs every rule on each call and sets or clears each layout's error, so all problems appear
     * at once rather than one per tap. passwordFilled gathers the empty, match and strength rules,
     * emailFilled gathers the empty and format rules, and the result is true only when both
     * survive.
     */
    private boolean verificationChamps() {

       /* 1ere regle : Non vide */
        boolean isValide = false;


        boolean passwordFilled = false;
        boolean emailFilled = false;

/* Vérification du mot de passe*/
        if (passwordInputText.getText().toString().equals("")) {
            passwordInputLayout.setError(getString(R.string.M1001));
            passwordFilled = false;

        } else {

            passwordInputLayout.setError(null);
            // passwordFilled may still be reset below by an empty confirmation, a mismatch or a
            // weak password.
            passwordFilled = true;

        }

/* Vérification de la confirmation du mot de passe*/
        if (confirmerPasswordInputText.getText().toString().equals("")) {
            confirmerPasswordInputLayout.setError(getString(R.string.M1001));
            // An empty confirmation also clears passwordFilled, so the match and strength rules
            // below are skipped and only the empty-field message shows.
            passwordFilled = false;

        } else {


            confirmerPasswordInputLayout.setError(null);

        }

/* Vérification de l'email*/
        if (emailInputText.getText().toString().equals("")) {
            emailInputLayout.setError(getString(R.string.M1001));
            emailFilled = false;

        } else {


            emailInputLayout.setError(null);
            emailFilled = true;
        }

        // 3eme regle : Les deux mots de passe sont identiques
        if (passwordFilled) {
            // Example: "abc123" against "abc124" puts the mismatch message under the confirmation
            // field only, clears the password field's error, and skips the strength rule.
            if (!passwordInputText.getText().toString().equals(confirmerPasswordInputText.getText().toString())) {
                passwordInputLayout.setError(null);
                confirmerPasswordInputLayout.setError(getResources().getString(R.string.M10010));
                passwordFilled = false;
            } else {

                passwordInputText.setError(null);
                confirmerPasswordInputText.setError(null);
                passwordFilled = true;
            }
        }

        // 4eme regle : Le password doit contenir au minimum au moins 6 caracteres , au moins une minuscule ou majuscule à de 0-9
        if (passwordFilled) {
            String password = passwordInputText.getText().toString();
            // Needs at least one ASCII letter, at least one digit and a length above 5. "abc123"
            // passes; "abcdef" fails for lack of a digit, and "ab12" fails on length.
            if (password.matches(".*[a-zA-Z].*") && password.matches(".*[0-9].*") && password.length() > 5) {
                passwordInputLayout.setError(null);
                confirmerPasswordInputLayout.setError(null);
                passwordFilled = true;
            } else {
                passwordInputLayout.setError(getResources().getString(R.string.M10012_body));
                // A single space marks the confirmation field as being in error while the message
                // itself appears only under the password field.
                confirmerPasswordInputLayout.setError(" ");
                passwordFilled = false;
            }
        }

        // 5eme regle : Valider le format de l'adresse mail
        if (emailFilled) {
            if (!Utils.isEmailValid(emailInputText.getText().toString())) {

                emailInputLayout.setError(getString(R.string.M1005));
                emailFilled = false;

            } else {
                emailInputLayout.setError(null);
                emailFilled = true;
            }
        }
        // Both groups must hold; an error in either one blocks the request.
        if (!emailFilled || !passwordFilled) {

            isValide = false;

        } else {

            isValide = true;
        }

        return isValide;
    }

    /**
     * Chooses fonts from the stored "language" preference: "fr" selects the inwi fonts, and any
     * other value selects the hacen_casablanca fonts. Labels get the medium or regular face and
     * the typed text gets the light face.
     */
    public void changePolices() {

        if (SharedPreferencesUtil.getValue(FirstLoginAdsl.this, "language").equals("fr")) {
            Utils.changeLayoutFont(FirstLoginAdsl.this, passwordInputLayout, "inwi-medium.otf");
            Utils.changeLayoutFont(FirstLoginAdsl.this, confirmerPasswordInputLayout, "inwi-medium.otf");
            Utils.changeLayoutFont(FirstLoginAdsl.this, emailInputLayout, "inwi-medium.otf");

            Utils.changeInputTextFont(FirstLoginAdsl.this, passwordInputText, "inwi-light.otf");
            Utils.changeInputTextFont(FirstLoginAdsl.this, confirmerPasswordInputText, "inwi-light.otf");
            Utils.changeInputTextFont(FirstLoginAdsl.this, emailInputText, "inwi-light.otf");
        } else {
            Utils.changeLayoutFont(FirstLoginAdsl.this, passwordInputLayout, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(FirstLoginAdsl.this, confirmerPasswordInputLayout, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(FirstLoginAdsl.this, emailInputLayout, "hacen_casablanca.ttf");

            Utils.changeInputTextFont(FirstLoginAdsl.this, passwordInputText, "hacen_casablanca_light.ttf");
            Utils.changeInputTextFont(FirstLoginAdsl.this, confirmerPasswordInputText, "hacen_casablanca_light.ttf");
            Utils.changeInputTextFont(FirstLoginAdsl.this, emailInputText, "hacen_casablanca_light.ttf");
        }
    }
        @Override
        public void onCreate (Bundle savedInstanceState){
            super.onCreate(savedInstanceState);
            // Runs before setContentView so that the layout is inflated after the locale update.
            updateLocal();
            setContentView(R.layout.first_login_adsl);

            // Must come before changePolices and any other field access, since the view fields are
            // null until bound.
            ButterKnife.bind(this);

            this.changePolices();
            // Must run before valider, which sends password and forwards mdn.
            getExtras();
        }

        @Override
        public void onResume () {
            super.onResume();

            // Logs a screen_view event each time the activity returns to the foreground, not only
            // on first creation.
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Login changement mot de passe");
            FirebaseAnalytics mFirebaseAnalytics =
                    FirebaseAnalytics.getInstance(this);
            mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
        }

        @Override
        public void onStart () {
            super.onStart();

            // Each watcher clears its field's error as soon as the user edits that field, so
            // messages from the last validation do not linger.
            this.passwordInputText.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    passwordInputLayout.setError(null);
                }
            });

            this.confirmerPasswordInputText.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    confirmerPasswordInputLayout.setError(null);
                }
            });

            this.emailInputText.addTextChangedListener(new TextWatcher() {

                @Override
                public void afterTextChanged(Editable s) {
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    emailInputLayout.setError(null);
                }
            });

            // Tapping the eye icon toggles between masked and plain text. The icon is redrawn on
            // the side that was tapped: the hide icon while the text is visible, the show icon
            // while it is masked.
            passwordInputText.setDrawableClickListener(new DrawableClickListener() {
                @Override
                public void onClick(DrawablePosition target) {
                    switch (target) {
                        case RIGHT:
                            // The check is an exact comparison of the input type, so a field whose
                            // type has any other flags set ignores the tap.
                            if (passwordInputText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                                passwordInputText.setInputType(InputType.TYPE_CLASS_TEXT);
                                // Moves the cursor back to the end of the text after the input
                                // type changes.
                                passwordInputText.setSelection(passwordInputText.getText().length());
                                passwordInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);
                            } else if (passwordInputText.getInputType() == InputType.TYPE_CLASS_TEXT) {
                                passwordInputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                passwordInputText.setSelection(passwordInputText.getText().length());
                                passwordInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);

                            }
                            break;
                        case LEFT:
                            if (passwordInputText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                                passwordInputText.setInputType(InputType.TYPE_CLASS_TEXT);
                                passwordInputText.setSelection(passwordInputText.getText().length());
                                passwordInputText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                            } else if (passwordInputText.getInputType() == InputType.TYPE_CLASS_TEXT) {
                                passwordInputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                passwordInputText.setSelection(passwordInputText.getText().length());
                                passwordInputText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });
            // Applies the same toggle to the confirmation field.
            confirmerPasswordInputText.setDrawableClickListener(new DrawableClickListener() {
                @Override
                public void onClick(DrawablePosition target) {
                    switch (target) {
                        case RIGHT:
                            if (confirmerPasswordInputText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                                confirmerPasswordInputText.setInputType(InputType.TYPE_CLASS_TEXT);
                                confirmerPasswordInputText.setSelection(confirmerPasswordInputText.getText().length());
                                confirmerPasswordInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);
                            } else if (confirmerPasswordInputText.getInputType() == InputType.TYPE_CLASS_TEXT) {
                                confirmerPasswordInputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                confirmerPasswordInputText.setSelection(confirmerPasswordInputText.getText().length());
                                confirmerPasswordInputText.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);

                            }
                            break;
                        case LEFT:
                            if (confirmerPasswordInputText.getInputType() == (InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD)) {
                                confirmerPasswordInputText.setInputType(InputType.TYPE_CLASS_TEXT);
                                confirmerPasswordInputText.setSelection(confirmerPasswordInputText.getText().length());
                                confirmerPasswordInputText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                            } else if (confirmerPasswordInputText.getInputType() == InputType.TYPE_CLASS_TEXT) {
                                confirmerPasswordInputText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                                confirmerPasswordInputText.setSelection(confirmerPasswordInputText.getText().length());
                                confirmerPasswordInputText.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
                            }
                            break;
                        default:
                            break;
                    }
                }
            });

        }


        /**
         * Runs only when verificationChamps passes. It posts the change request asynchronously
         * behind a progress dialog and handles the reply on the main thread.
         */
        @OnClick(R.id.first_login_terminer_layout)
        public void valider () {

            if (verificationChamps()) {

                Bundle params= new Bundle();
                FirebaseAnalytics mFirebaseAnalytics =
                        FirebaseAnalytics.getInstance(this);
                // Logged before the request, so every valid submission is counted whatever the
                // server answers.
                mFirebaseAnalytics.logEvent("premiere_connexion_adsl_ftth", params);
                // appeler le WS
                ChangePassword changePassword= new ChangePassword(this.password,
                        this.passwordInputText.getText().toString(),
                        this.emailInputText.getText().toString());
                Call<ChangePasswordAnswer> call =
                        HttpClientService.getInstance().getClient(this).changePassword(changePassword);

                // Open progressBar
                final ProgressDialog progressDialog = new ProgressDialog(this);
                progressDialog.setMessage(getResources().getString(R.string.traitement));
                progressDialog.show();
                call.enqueue(new Callback<ChangePasswordAnswer>() {
                    @Override
                    public void onFailure(Call<ChangePasswordAnswer> call, Throwable t) {
                        // Skips the dismiss once the activity is destroyed, since its window is
                        // gone by then.
                        if (!isDestroyed()) progressDialog.dismiss();
                        AppCompatActivity activity=FirstLoginAdsl.this;
                        // A transport failure is mapped to the INTERNAL_SERVER_ERROR key, with the
                        // internal_server_error text as the fallback message.
                        displayWsDialog(getString(R.string.erreur_popup_title),
                                ErrorMessages.manageErrorMessage(activity, "INTERNAL_SERVER_ERROR",  activity.getResources().getString(R.string.internal_server_error)));
                    }

                    @Override
                    public void onResponse(Call<ChangePasswordAnswer> call, Response<ChangePasswordAnswer> response) {
                        if (!isDestroyed()) progressDialog.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // Only a body code of exactly "OK" counts as success; any other
                                // code or an empty body leads to the generic error popup.
                                if (response.body().getCode().equals("OK")) {
                                    //Appeler le WS de reconnexion
                                    Intent intent =
                                            new Intent(FirstLoginAdsl.this, LoginSSOActivity.class);
                                    // If LoginSSOActivity is already in the back stack, the
                                    // activities above it are removed instead of a second copy
                                    // being stacked.
                                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

                                    intent.putExtra("redirectFromLoginFirstAdsl", true);
                                    intent.putExtra("mdn", mdn);
                                    // The new password, together with mdn and authentificate=true,
                                    // lets the login screen sign in with the changed credentials.
                                    intent.putExtra("password", passwordInputText.getText().toString());
                                    intent.putExtra("authentificate", true);

                                    startActivity(intent);
                                    // Removes this screen so that back navigation does not return
                                    // to it.
                                    finish();
                                }
                                else {
                                    AppCompatActivity activity=FirstLoginAdsl.this;
                                    displayWsDialog(getString(R.string.erreur_popup_title),
                                            ErrorMessages.manageErrorMessage(activity, "INTERNAL_SERVER_ERROR",
                                                    activity.getResources().getString(R.string.internal_server_error)));
                                }
                            } else {

                                AppCompatActivity activity=FirstLoginAdsl.this;
                                displayWsDialog(getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(activity, "INTERNAL_SERVER_ERROR",
                                                activity.getResources().getString(R.string.internal_server_error)));
                            }
                        } else if (response.errorBody() != null) {
                            GenericError error= new GenericError();

                            try {
                                // The error body can be read only once, so it is saved as a string
                                // before parsing.
                                String st = response.errorBody().string();
                                Gson gson = new Gson();

                                // Gson returns null for an empty body, which leads to the generic
                                // branch below.
                                error= gson.fromJson(st, GenericError.class);
                            }
                            catch(Exception e) {
                                AppCompatActivity activity=FirstLoginAdsl.this;
                                displayWsDialog(getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(activity, "INTERNAL_SERVER_ERROR",
                                                activity.getResources().getString(R.string.internal_server_error)));
                                // Stops here so that the code-based popup below is not shown as
                                // well.
                                return;
                            }

                            if (error != null) {
                                String errorCode = error.getCode();

                                // The server's error code selects the message, with
                                // internal_server_error as the fallback.
                                displayWsDialog(getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(FirstLoginAdsl.this,  errorCode,
                                                getResources().getString(R.string.internal_server_error)));

                            } else {

                                AppCompatActivity activity=FirstLoginAdsl.this;
                                displayWsDialog(getString(R.string.erreur_popup_title),
                                        ErrorMessages.manageErrorMessage(activity, "INTERNAL_SERVER_ERROR",
                                                activity.getResources().getString(R.string.internal_server_error)));

                            }

                        } else {
                            // Covers an unsuccessful status that has no error body.
                            AppCompatActivity activity=FirstLoginAdsl.this;
                            displayWsDialog(getString(R.string.erreur_popup_title),
                                    ErrorMessages.manageErrorMessage(activity, "INTERNAL_SERVER_ERROR",
                                            activity.getResources().getString(R.string.internal_server_error)));

                        }

                    }
                });
            }

        }

    }

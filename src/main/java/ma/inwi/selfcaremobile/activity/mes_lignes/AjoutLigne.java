/*
 * Lets a user attach another line to their account in two server calls. The entered number is
 * checked against the lines passed in, validated, and sent to addStep1. When the server answers
 * with the SMS-check code, the activation-code section appears, and the number plus a six-digit
 * code then go to addStep2. The validate button drives both steps, choosing between them by
 * whether that section is visible. Outcomes surface in one-button DialogPlus popups, and the
 * number can also be filled from a picked contact once READ_CONTACTS is granted.
 */
package ma.inwi.selfcaremobile.activity.mes_lignes;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.model.mes_lignes.AjoutStep1;
import ma.inwi.selfcaremobile.model.mes_lignes.AjoutStep2;
import ma.inwi.selfcaremobile.model.mes_lignes.Mdn;
import ma.inwi.selfcaremobile.model.mes_lignes.MdnSmsCode;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AjoutLigne extends MainActivity {

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;
    @BindView(R.id.banner_title)
    public TextView bannertitle;
    @BindView(R.id.add_number_validate)
    public TextView valider;

    /**
     * Existing lines of the account, read from the "lines" extra; step 1 compares the entered
     * number against each one's mdn, so the extra must be present before the validate button is
     * used.
     */
    public List<Line> lines;
    /**
     * Line kind from the "type" extra; prepareView calls equalsIgnoreCase on it, so the extra must
     * be present. "mobile", "4g" and "adsl_ftth" pick the explanatory message, and any other value
     * leaves the layout's text.
     */
    public String type;

    @BindView(R.id.add_line_new_number_text)
    public EditTextWithClickableDrawable newMdn;
    @BindView(R.id.add_line_number_relativeLayout)
    public RelativeLayout addLineNumberRelativeLayout;
    @BindView(R.id.code_activation_text)
    public EditTextWithClickableDrawable codeActivation;
    @BindView(R.id.code_activation_error)
    public TextInputLayout codeActivationError;
    @BindView(R.id.code_validation_relativeLayout)
    public RelativeLayout codeValidationLayout;
    @BindView(R.id.add_line_resend_code)
    public RelativeLayout resendCode;
    @BindView(R.id.add_line_new_number_error)
    public TextInputLayout mdnError;
    @BindView(R.id.new_line_img)
    public ImageView newLineImg;
    @BindView(R.id.loading_add_line)
    public RelativeLayout loading;
    @BindView(R.id.add_line_msg_text)
    public TextView addLineMsg;
    /**
     * Holds the most recent error or information popup so its click listener can dismiss it; each
     * displayWsDialog call replaces it.
     */
    public DialogPlus wsDialog;

    /**
     * String flag, "true" or "false", recording whether the entered number matches one of lines;
     * step 1 resets and recomputes it on every run.
     */
    public String isExist;
    /**
     * When true, dismissing the next popup from displayWsDialog opens AccueilActivity and finishes
     * this screen; only a SEVERAL_ATTEMPTS reply to step 1 sets it, and each step-1 run clears it
     * first.
     */
    public boolean redirectToHome;

    /**
     * Last parsed error from step 2; a placeholder with code INTERNAL_SERVER_ERROR replaces it
     * when the error body parses to null.
     */
    public GenericError error;
    public DialogPlus wsDialog_success;

    /**
     * Distinct request codes let onActivityResult and onRequestPermissionsResult tell the contact
     * pick and the permission prompt apart from other results.
     */
    public static final int REQUEST_CODE_PICK_CONTACTS = 7000;
    public static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 7001;

    /**
     * URI of the contact last returned by the picker, queried for its phone number.
     */
    public Uri uriContact;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        updateLocal();
        setContentView(R.layout.add_line);
        // Binding has to follow setContentView so the annotated views exist; extras are read
        // before prepareView because prepareView reads type.
        ButterKnife.bind(this);

        manageTopLayout(AjoutLigne.this, false);

        getExtras();
        prepareView();
        initListners();
        // Starting values for the flags; step 1 resets both again before it uses them.
        isExist = "false";
        redirectToHome = false;
    }

    private void prepareView() {
        bannertitle.setText(getString(R.string.ajouter_nouvelle_ligne));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
        // The three checks are independent, and only a matching type replaces the message.
        if (type.equalsIgnoreCase("mobile"))
            addLineMsg.setText(getResources().getString(R.string.M1025));
        if (type.equalsIgnoreCase("4g"))
            addLineMsg.setText(getResources().getString(R.string.M1026));
        if (type.equalsIgnoreCase("adsl_ftth"))
            addLineMsg.setText(getResources().getString(R.string.M1029));
        // Language "fr" selects the inwi-medium font for both inputs and their error layouts;
        // every other language value gets the hacen_casablanca font.
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeLayoutFont(this, mdnError, "inwi-medium.otf");
            Utils.changeInputTextFont(this, newMdn, "inwi-medium.otf");
            Utils.changeInputTextFont(this, codeActivation, "inwi-medium.otf");
            Utils.changeLayoutFont(this, codeActivationError, "inwi-medium.otf");
        } else {
            Utils.changeLayoutFont(this, mdnError, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(this, newMdn, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(this, codeActivation, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(this, codeActivationError, "hacen_casablanca.ttf");
        }
    }

    @OnClick(R.id.add_number_validate)
    public void addNumber() {
        // While the code section is gone, a click runs step 1. Step 1 only makes the section
        // visible inside its asynchronous callback, so the second check below does not also fire
        // on the same click; once the section is visible, every click runs step 2 instead.
        if (codeValidationLayout.getVisibility() == View.GONE) {
            addNumberStep1();
            hideKeyboard();
        }
        if (codeValidationLayout.getVisibility() == View.VISIBLE) {
            Bundle bundle = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("valider_ajout_nouvelle_ligne", bundle);
            // Locks the number field once a code is submitted, since step 2 sends that field's
            // text together with the code.
            newMdn.setFocusable(false);
            addNumberStep2();
            hideKeyboard();
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public void initListners() {
        newMdn.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears the error on any touch; returning false lets the event continue to the
                // field so focus and cursor placement still happen.
                mdnError.setError("");
                return false;
            }
        });
        codeActivation.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                codeActivationError.setError("");
                return false;
            }
        });
    }

    @OnClick(R.id.add_line_image_back)
    public void back() {
        onBackPressed();
    }

    /**
     * Leaves lines and type null when the intent carries no extras.
     */
    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
            type = bundle.getString("type");
        }
    }

    private void addNumberStep1() {
        // Cleared so a SEVERAL_ATTEMPTS outcome from an earlier attempt does not send a later,
        // unrelated popup home.
        redirectToHome = false;
        // Re-evaluated for the number currently entered
        isExist = "false";
        // Case-insensitive match against each known line, stopping at the first hit; if lines
        // holds "0612345678" and that number is typed again, the M1027 information popup shows and
        // no request is sent.
        for (Line line : lines) {
            if (newMdn.getText().toString().equalsIgnoreCase(line.getMdn())) {
                isExist = "true";
                break;
            }
        }

        if (isExist.equalsIgnoreCase("false")) {
            // Validation order: empty input gets M1001, input rejected by Utils.isPhoneValid gets
            // changenumber_numberinvalide, and only a valid number reaches the server.
            if (newMdn.getText().toString().isEmpty()) {
                mdnError.setErrorEnabled(true);
                mdnError.setError(getResources().getString(R.string.M1001));
            } else if (Utils.isPhoneValid(newMdn.getText().toString())) {

                mdnError.setError(null);
                // The loading overlay is hidden again at the start of each callback, whether the
                // call failed or answered.
                loading.setVisibility(View.VISIBLE);

                Mdn mdn = new Mdn();
                mdn.setMdn(newMdn.getText().toString());
                HttpClientService.getInstance().getClient(AjoutLigne.this).addStep1(mdn).enqueue(new Callback<AjoutStep1>() {
                    @Override
                    public void onFailure(Call<AjoutStep1> call, Throwable t) {
                        loading.setVisibility(View.GONE);
                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    }

                    @Override
                    public void onResponse(Call<AjoutStep1> call, Response<AjoutStep1> response) {
                        loading.setVisibility(View.GONE);
                        if (response.isSuccessful()) {
                            if (response.body() == null) {
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                            } else {
                                // Only a body whose code equals the CHECK_YOUR_SMS success code
                                // reveals the code section; any other code in a successful reply
                                // changes nothing visible.
                                if (response.body().getCode().equalsIgnoreCase(Config.SUCCESS_CODES_MAP.get("CHECK_YOUR_SMS")))
                                    codeValidationLayout.setVisibility(View.VISIBLE);

                            }
                        } else {
                            if (response.errorBody() == null) {
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                            } else {
                                try {
                                    // The error body is read as text and parsed as GenericError; a
                                    // read or parse exception falls to the catch and shows the
                                    // internal-server-error message.
                                    String err = response.errorBody().string();
                                    GenericError error = new Gson().fromJson(err, GenericError.class);

                                    // Gson returns null for an empty body, so that case gets the
                                    // generic M1111 fallback.
                                    if (error == null)
                                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.M1111)));
                                    else {
                                        // NOT_INWI_MDN is shown as information rather than as an
                                        // error. SEVERAL_ATTEMPTS also arms the home redirect, and
                                        // other codes go through ErrorMessages with M1111 as
                                        // fallback text.
                                        if (error.getCode().equalsIgnoreCase("NOT_INWI_MDN"))
                                            displayWsDialog(getString(R.string.popup_information), ErrorMessages.manageErrorMessage(AjoutLigne.this, error.getCode(), getResources().getString(R.string.M1003)));
                                        else if (error.getCode().equalsIgnoreCase("SEVERAL_ATTEMPTS")) {
                                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, error.getCode(), getResources().getString(R.string.M1111)));
                                            // Setting the flag after the popup is shown still
                                            // works, because the flag is read only when the close
                                            // button dismisses the popup.
                                            redirectToHome = true;
                                        } else
                                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, error.getCode(), getResources().getString(R.string.M1111)));
                                    }
                                } catch (Exception e) {
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                                }
                            }
                        }
                    }
                });

            } else {
                mdnError.setErrorEnabled(true);
                mdnError.setError(getResources().getString(R.string.changenumber_numberinvalide));
            }
        } else {
            // Numbers already in lines never reach the server.
            displayWsDialog(getString(R.string.popup_information), getResources().getString(R.string.M1027));
            mdnError.setErrorEnabled(false);
        }
    }

    private void addNumberStep2() {

        // The code is accepted only at exactly six characters; any other length, including empty,
        // shows M1001 without a request.
        if (codeActivation.getText().toString().length() == 6) {
            codeActivationError.setError(null);
            loading.setVisibility(View.VISIBLE);
            MdnSmsCode mdnSmsCode = new MdnSmsCode();
            // Pairs the number currently in the field with the typed code.
            mdnSmsCode.setMdn(newMdn.getText().toString());
            mdnSmsCode.setSmsCode(codeActivation.getText().toString());
            HttpClientService.getInstance().getClient(AjoutLigne.this).addStep2(mdnSmsCode).enqueue(new Callback<AjoutStep2>() {
                @Override
                public void onFailure(Call<AjoutStep2> call, Throwable t) {
                    loading.setVisibility(View.GONE);
                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                }

                @Override
                public void onResponse(Call<AjoutStep2> call, Response<AjoutStep2> response) {
                    loading.setVisibility(View.GONE);
                    if (response.isSuccessful()) {
                        if (response.body() == null) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        } else {
                            // Any non-null successful body counts as success; its content is not
                            // inspected.
                            displayWsDialogSuccess(getResources().getString(R.string.popup_information), getResources().getString(R.string.M1028));
                        }
                    } else {
                        if (response.errorBody() == null) {
                            displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        } else {
                            try {
                                String err = response.errorBody().string();
                                // Stored in the field rather than in a local variable, unlike step
                                // 1.
                                error = new Gson().fromJson(err, GenericError.class);
                                if (error == null) {
                                    error = new GenericError();
                                    error.setCode("INTERNAL_SERVER_ERROR");
                                    displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, error.getCode(), getResources().getString(R.string.M1111)));
                                } else {

                                    // Known codes map straight to fixed messages, with expired and
                                    // not-found demands sharing M1083; unknown codes go through
                                    // ErrorMessages with M1111.
                                    if (error.getCode().equalsIgnoreCase("INVALID_SECRET_CODE"))
                                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1009));
                                    else if (error.getCode().equalsIgnoreCase("INSCRIPTION_DEMAND_NOT_FOUND"))
                                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1083));
                                    else if (error.getCode().equalsIgnoreCase("INSCRIPTION_DEMAND_EXPIRED"))
                                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1083));
                                    else if (error.getCode().equalsIgnoreCase("NOT_INWI_MDN"))
                                        displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.M1003));
                                    else
                                        displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, error.getCode(), getResources().getString(R.string.M1111)));
                                }
                            } catch (Exception e) {
                                displayWsDialog(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AjoutLigne.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                            }
                        }
                    }
                }
            });
        } else {

            codeActivationError.setErrorEnabled(true);
            codeActivationError.setError(getResources().getString(R.string.M1001));

        }

    }

    @OnClick(R.id.add_line_resend_code)
    public void resendCode() {
        // Resending repeats the whole of step 1, including the duplicate and format checks and the
        // redirectToHome reset, against whatever number is now in the field.
        addNumberStep1();
    }

    @OnClick({R.id.add_line_not_in_list})
    public void selectContact() {
        // Opens the picker at once when READ_CONTACTS is granted; otherwise the permission prompt
        // is raised and the picker opens later from onRequestPermissionsResult.
        if (checkContactPermissions())
            pickContact();
    }

    private void pickContact() {

        Intent intent = new Intent(Intent.ACTION_PICK, Uri.parse("content://contacts"));
        // Restricts the picker to phone entries, so the returned URI points at a phone row whose
        // NUMBER column can be read.
        intent.setType(ContactsContract.CommonDataKinds.Phone.CONTENT_TYPE);
        startActivityForResult(intent, REQUEST_CODE_PICK_CONTACTS);
    }

    private boolean checkContactPermissions() {
        // Returns false after starting the prompt; the user's answer arrives later in
        // onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_CONTACTS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.READ_CONTACTS},
                    MY_PERMISSIONS_REQUEST_READ_CONTACTS);
            return false;
        }
        return true;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == MY_PERMISSIONS_REQUEST_READ_CONTACTS) {
            // Calls selectContact again, which re-checks the now-granted permission and opens the
            // picker; a denial or an empty result array does nothing.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                selectContact();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks and other request codes are ignored.
        if (requestCode == REQUEST_CODE_PICK_CONTACTS && resultCode == RESULT_OK)
            getSelectedPhoneNumber(data);
    }

    /**
     * Get selected phone number
     */
    private void getSelectedPhoneNumber(Intent data) {
        // save uri
        uriContact = data.getData();
        String phoneToUpdate = "";
        String[] projection = {ContactsContract.CommonDataKinds.Phone.NUMBER};
        // Queries only the NUMBER column of the picked row; a null cursor leaves the field
        // untouched.
        Cursor cursor = getContentResolver().query(uriContact, projection, null, null, null);
        if (cursor != null) {
            cursor.moveToFirst();
            phoneToUpdate = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
            // Numbers with a foreign international prefix are rejected and the field is cleared.
            // Otherwise "+212" becomes "0" and spaces and dashes are dropped: "+212 6 12-34-56-78"
            // gives "0 6 12-34-56-78", then "0612-34-56-78", then "0612345678". Numbers without
            // "+" only lose spaces and dashes.
            if (phoneToUpdate.startsWith("+") && !phoneToUpdate.contains("+212")) {
                displayWsDialog(getString(R.string.erreur_popup_title), getResources().getString(R.string.invalid_phone_number));
                newMdn.setText("");
            } else {
                if (phoneToUpdate.contains("+212"))
                    phoneToUpdate = phoneToUpdate.replace("+212", "0");
                phoneToUpdate = phoneToUpdate.replace(" ", "");
                phoneToUpdate = phoneToUpdate.replace("-", "");
                newMdn.setText(phoneToUpdate);
            }
            cursor.close();
        }
    }

    private void displayWsDialog(String title, String message) {
        View root = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleText = root.findViewById(R.id.title);
        TextView bodyText = root.findViewById(R.id.body);
        titleText.setText(title);
        bodyText.setText(message);

        // Not cancelable, so only the close button dismisses it, and that dismissal is what
        // triggers the redirect check below.
        wsDialog = DialogPlus
                .newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(root))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.close)
                            if (wsDialog != null) {
                                wsDialog.dismiss();
                            }
                    }
                })
                .setOnDismissListener(new OnDismissListener() {
                    @Override
                    public void onDismiss(DialogPlus dialog) {
                        // Reads redirectToHome at dismissal time; with FLAG_ACTIVITY_CLEAR_TOP, an
                        // AccueilActivity already in the task is brought forward and the
                        // activities above it are closed.
                        if (redirectToHome) {
                            Intent intent = new Intent(AjoutLigne.this, AccueilActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                            finish();
                        }
                    }
                })
                .create();
        wsDialog.show();
    }

    private void displayWsDialogSuccess(String title, String message) {
        View root = getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleText = root.findViewById(R.id.title);
        TextView bodyText = root.findViewById(R.id.body);
        titleText.setText(title);
        bodyText.setText(message);

        // Same popup layout as displayWsDialog, but closing it always leaves for AccueilActivity
        // with the added number as "selectedMdn". There is no dismiss listener, so redirectToHome
        // plays no part here.
        wsDialog_success = DialogPlus
                .newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(root))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        if (view.getId() == R.id.close)
                            if (wsDialog_success != null) {
                                wsDialog_success.dismiss();
                                // Unlike the redirect path, no CLEAR_TOP flag is added.
                                Intent intent = new Intent(AjoutLigne.this, AccueilActivity.class);
                                intent.putExtra("selectedMdn", newMdn.getText().toString());
                                startActivity(intent);
                                finish();
                            }
                    }
                })
                .create();
        wsDialog_success.show();
    }

    public void hideKeyboard() {
        // Needs a focused view for its window token; with nothing focused, the keyboard is left as
        // it is.
        View currentFocusedView = this.getCurrentFocus();
        if (currentFocusedView != null) {
            InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.hideSoftInputFromWindow(currentFocusedView.getWindowToken(), 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // Logs a screen view each time the screen comes to the front, including after returning
        // from the contact picker.
        bundle.putString("screen_name", "Ajout de numero");
        FirebaseAnalytics.getInstance(this).logEvent("screen_view", bundle);
    }

    @Override
    public void onBackPressed() {
        // Hides the keyboard before leaving so it does not stay over the previous screen.
        hideKeyboard();
        super.onBackPressed();
    }

    /**
     * Clicking the code field or the line image only hides the keyboard.
     */
    @OnClick(R.id.code_activation_text)
    public void hideKeyboardCode() {
        hideKeyboard();
    }

    @OnClick(R.id.new_line_img)
    public void hideKeyboardLine() {
        hideKeyboard();
    }
}

/*
 * Shows a contact form for business customers with four text fields: last name, first name,
 * company and message. Each field is checked for emptiness, and when all four are filled they are
 * sent with the selected line's MDN through the HTTP client. A horizontal strip at the top shows
 * the user's lines. onCreate reads selectedMdn and lines from the launching intent before building
 * that strip, so the adapter's checked position comes from those extras. While a request runs, the
 * loader shows and the validate and cancel buttons stop taking clicks, and both callbacks restore
 * them. A successful reply with a body finishes with RESULT_OK, and each error path shows a
 * non-cancelable popup built from an error code.
 */
package ma.inwi.selfcaremobile.activity.assistance;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.ArrayList;
import java.util.List;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.AccueilActivity;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.adapter.home.common.CommonLinesRecyclerViewAdapter;
import ma.inwi.selfcaremobile.model.assistance.RequeteB2B2C;
import ma.inwi.selfcaremobile.model.assistance.SendMessageB2B2C;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.home.Line;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.RecyclerViewItemClickListener;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AssistanceContactUSB2B2C extends MainActivity {

    @BindView(R.id.top_banner_recycler_view)
    public RecyclerView linesRecyclerView;

    public RecyclerView.LayoutManager linesLayoutManager;
    public CommonLinesRecyclerViewAdapter linesRecyclerViewAdapter;

    @BindView(R.id.banner_title)
    public TextView bannertitle;

    @BindView(R.id.top_banner_layout)
    public RelativeLayout topBannerLayout;

    @BindView(R.id.add_new_line)
    public RelativeLayout addNewLine;

    @BindView(R.id.validate)
    public TextView validate;

    @BindView(R.id.cancel)
    public TextView cancel;

    @BindView(R.id.text_last_name_error)
    public TextInputLayout text_last_name_error;

    @BindView(R.id.text_first_name_error)
    public TextInputLayout text_first_name_error;

    @BindView(R.id.text_company_error)
    public TextInputLayout text_company_error;

    @BindView(R.id.text_message_b2b2c_error)
    public TextInputLayout text_message_b2b2c_error;

    @BindView(R.id.editText_message_b2b2c)
    public EditTextWithClickableDrawable editText_message_b2b2c;

    @BindView(R.id.editText_last_name)
    public EditTextWithClickableDrawable editText_last_name;

    @BindView(R.id.editText_first_name)
    public EditTextWithClickableDrawable editText_first_name;

    @BindView(R.id.editText_company)
    public EditTextWithClickableDrawable editText_company;

    @BindView(R.id.loader)
    public RelativeLayout loader;

    /**
     * MDN of the line the form sends for. It is read from the intent extras and used twice: by the
     * line adapter to mark the checked line, and as the target of the send request. It stays null
     * when the intent has no extras.
     */
    public String selectedMdn;
    /**
     * Lines shown in the top strip. initLinesRecyclerView replaces a null value with an empty
     * list, so the adapter is always built with a list.
     */
    public List<Line> lines;
    /**
     * Read from shared preferences at the end of onCreate. The line-switch handler writes "true"
     * under the same key before leaving this screen.
     */
    public String closeRatingDialog;
    /**
     * Last error popup shown, kept so the popup's close button can dismiss it. Each new popup
     * replaces the reference.
     */
    public DialogPlus wsDialogSend;
    /**
     * Error parsed from the last failed response body, or a new instance carrying code
     * INTERNAL_SERVER_ERROR when Gson yields null.
     */
    public GenericError genericError;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.assistance_contact_us_b2b2c);
        // Binding must follow setContentView because it looks up the annotated views in the layout
        // just set, and every later step here uses those fields.
        ButterKnife.bind(this);
        super.manageTopLayout(this, false);

        // Extras are read before the strip is built, because initLinesRecyclerView needs lines and
        // selectedMdn to fill the adapter and pick its checked position.
        getExtras();
        handleAppLinks();
        initLinesRecyclerView();
        prepareView();
        changePolices();
        closeRatingDialog = SharedPreferencesUtil.getValue(this, "closeRatingDialog");
    }

    /**
     * Picks fonts for the four input layouts by the stored language. The value "fr" gives
     * inwi-medium.otf on all four. Any other value gives hacen_casablanca.ttf on the two name
     * fields, while company and message keep inwi-medium.otf.
     */
    private void changePolices() {
        if (SharedPreferencesUtil.getValue(this, "language").equals("fr")) {
            Utils.changeLayoutFont(this, text_last_name_error, "inwi-medium.otf");
            Utils.changeLayoutFont(this, text_first_name_error, "inwi-medium.otf");
            Utils.changeLayoutFont(this, text_company_error, "inwi-medium.otf");
            Utils.changeLayoutFont(this, text_message_b2b2c_error, "inwi-medium.otf");
        } else {
            Utils.changeLayoutFont(this, text_last_name_error, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(this, text_first_name_error, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(this, text_company_error, "inwi-medium.otf");
            Utils.changeLayoutFont(this, text_message_b2b2c_error, "inwi-medium.otf");
        }
    }

    /**
     * Inflates the information popup, fills its title and body, and shows it centered on a
     * transparent background. With setCancelable(false) the back key and outside taps do not close
     * it; only a click on the view with id close dismisses it, through wsDialogSend.
     */
    private void displayWsDialog_sendMessage(String title, String message) {

        View holderView = this.getLayoutInflater().inflate(R.layout.ws_popup_information, null);

        final TextView titleTv = holderView.findViewById(R.id.title);
        final TextView bodyTv = holderView.findViewById(R.id.body);

        titleTv.setText(title);
        bodyTv.setText(message);

        wsDialogSend = DialogPlus.newDialog(this)
                .setGravity(Gravity.CENTER)
                .setContentHolder(new ViewHolder(holderView))
                .setCancelable(false)
                .setBackgroundColorResId(R.color.colorTransparent)
                .setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(DialogPlus dialog, View view) {
                        int id = view.getId();

                        if (id == R.id.close) {
                            if (wsDialogSend != null) {
                                wsDialogSend.dismiss();
                            }
                        }
                    }
                })
                .create();

        wsDialogSend.show();
    }

    /**
     * Reads the two extras only when both the intent and its extras exist; otherwise both fields
     * stay null and the strip falls back to an empty list. The cast expects the lines extra to be
     * serialized as an ArrayList of Line.
     */
    private void getExtras() {

        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            selectedMdn = bundle.getString("selectedMdn");
            lines = (ArrayList<Line>) bundle.getSerializable("lines");
        }
    }

    private void handleAppLinks() {
        Intent intent = getIntent();
        intent.getAction();
        intent.getData();
    }

    /**
     * Builds the horizontal line strip. The adapter receives the checked position from
     * Utils.getMdnPosition for selectedMdn, and its click handler reacts only to a tap on a
     * position other than the checked one.
     */
    private void initLinesRecyclerView() {

        if (lines == null) {
            lines = new ArrayList<>();
        }

        linesLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        linesRecyclerView.setLayoutManager(linesLayoutManager);
        linesRecyclerViewAdapter = new CommonLinesRecyclerViewAdapter(lines, new RecyclerViewItemClickListener() {
            @Override
            public void onClick(View v, int position) {

                // Tapping another line switches the app to that line. The "closeRatingDialog" flag
                // is stored as "true", the task's activities are finished, and AccueilActivity
                // starts with the tapped line's MDN. Example: with position 0 checked, a tap on
                // position 2 launches AccueilActivity for lines.get(2).getMdn(). A tap on the
                // checked line does nothing.
                if (position != linesRecyclerViewAdapter.getCheckedPosition()) {


                    SharedPreferencesUtil.putString(AssistanceContactUSB2B2C.this, "closeRatingDialog", "true");

                    Intent intent = new Intent(AssistanceContactUSB2B2C.this, AccueilActivity.class);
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

    private void prepareView() {

        bannertitle.setText(getString(R.string.assistance_contact_form));
        topBannerLayout.setBackgroundColor(getResources().getColor(R.color.af2f82_call_history_top_bar));
    }

    @OnClick(R.id.add_new_line)
    public void add_line() {
        // Delegates to the inherited addLine with the current list, which may be the empty list
        // created in initLinesRecyclerView.
        addLine(this, lines);
    }

    @OnClick(R.id.back_btn)
    public void back() {
        onBackPressed();
    }

    /**
     * Closes the form without calling setResult, so the caller receives the default
     * RESULT_CANCELED rather than RESULT_OK.
     */
    @OnClick(R.id.cancel)
    public void cancel() {
        this.finish();
    }

    /**
     * Logs a screen_view event with the form's screen name on every resume, so returning to this
     * screen from another one counts again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Formulaire de contact");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, params);
    }

    /**
     * Checks all four fields in turn, so every empty field shows the M1001 error at once, not just
     * the first one. A filled field has its error cleared. Only when all four are non-empty does
     * it log the submit event and call sendMessage. Whitespace counts as content, so a field
     * holding a single space passes.
     */
    @OnClick(R.id.validate)
    public void send_message() {
        if (editText_last_name.getText().toString().equals("") || editText_last_name.getText().toString() == null) {
            text_last_name_error.setErrorEnabled(true);
            text_last_name_error.setError(getResources().getString(R.string.M1001));
        } else {
            text_last_name_error.setError(null);
        }

        if (editText_first_name.getText().toString().equals("")) {
            text_first_name_error.setErrorEnabled(true);
            text_first_name_error.setError(getResources().getString(R.string.M1001));
        } else {
            text_first_name_error.setError(null);
        }

        if (editText_company.getText().toString().equals("")) {
            text_company_error.setErrorEnabled(true);
            text_company_error.setError(getResources().getString(R.string.M1001));
        } else {
            text_company_error.setError(null);
        }

        if (editText_message_b2b2c.getText().toString().equals("")) {
            text_message_b2b2c_error.setErrorEnabled(true);
            text_message_b2b2c_error.setError(getResources().getString(R.string.M1001));
        } else {
            text_message_b2b2c_error.setError(null);
        }

        if (!editText_last_name.getText().toString().equals("") && !editText_first_name.getText().toString().equals("") && !editText_company.getText().toString().equals("") && !editText_message_b2b2c.getText().toString().equals("")) {

            Bundle params = new Bundle();
            FirebaseAnalytics.getInstance(this).logEvent("valider_envoi_formulaire_de_contact", params);

            sendMessage(editText_last_name.getText().toString(), editText_first_name.getText().toString(), editText_company.getText().toString(), editText_message_b2b2c.getText().toString());
        }
    }

    /**
     * Packs the four values into a RequeteB2B2C and posts it for selectedMdn with enqueue. The
     * callbacks run later, so the UI lock set below has to be undone in both of them.
     */
    private void sendMessage(String lastName, String firstName, String company, String message) {

        RequeteB2B2C requeteB2B2C = new RequeteB2B2C();
        requeteB2B2C.setNom(lastName);
        requeteB2B2C.setPrenom(firstName);
        requeteB2B2C.setEntreprise(company);
        requeteB2B2C.setMessage(message);

        // Showing the loader and disabling both buttons blocks a second submit or a cancel while
        // the call is pending.
        loader.setVisibility(View.VISIBLE);
        validate.setClickable(false);
        cancel.setClickable(false);

        HttpClientService.getInstance().getClient(this).SendMessageB2B2C(selectedMdn, requeteB2B2C).enqueue(new Callback<SendMessageB2B2C>() {

            @Override
            public void onResponse(Call<SendMessageB2B2C> call, Response<SendMessageB2B2C> response) {

                loader.setVisibility(View.GONE);
                validate.setClickable(true);
                cancel.setClickable(true);

                // A 2xx reply with a body closes the form with RESULT_OK, and the caller sees that
                // result. A 2xx reply with an empty body is reported as INTERNAL_SERVER_ERROR.
                if (response.isSuccessful()) {

                    SendMessageB2B2C sendMessageB2B2C = response.body();

                    if (sendMessageB2B2C != null) {

                        Intent resultIntent = new Intent();
                        setResult(Activity.RESULT_OK, resultIntent);
                        finish();
                    } else {
                        String errorCode = "INTERNAL_SERVER_ERROR";
                        displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2B2C.this, errorCode, getResources().getString(R.string.internal_server_error)));
                    }
                } else {

                    // For a non-2xx reply, the error body is parsed as GenericError and its code
                    // is mapped to a message by ErrorMessages, with internal_server_error as the
                    // fallback text. A body that Gson turns into null uses code
                    // INTERNAL_SERVER_ERROR. Read or parse exceptions land in the catch with that
                    // same code.
                    if (response.errorBody() != null) {

                        try {

                            String errorBody = response.errorBody().string();
                            genericError = (new Gson()).fromJson(errorBody, GenericError.class);

                            if (genericError == null) {
                                genericError = new GenericError();
                                genericError.setCode("INTERNAL_SERVER_ERROR");
                            }
                            displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2B2C.this, genericError.getCode(), getResources().getString(R.string.internal_server_error)));

                        } catch (Exception exception) {                                                          // Unable to display error body !
                            displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2B2C.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                        }
                    } else {                                                                                   // CASE ERROR BODY IS NULL !
                        displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2B2C.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
                    }
                }
            }

            @Override
            public void onFailure(Call<SendMessageB2B2C> call, Throwable t) {
                loader.setVisibility(View.GONE);
                validate.setClickable(true);
                cancel.setClickable(true);
                displayWsDialog_sendMessage(getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(AssistanceContactUSB2B2C.this, "INTERNAL_SERVER_ERROR", getResources().getString(R.string.internal_server_error)));
            }
        });
    }

    /**
     * Hides the soft keyboard using the window token of the view that currently has focus; with no
     * focused view it does nothing.
     */
    public void hideKeyboard() {

        // Check if no view has focus:
        View view = this.getCurrentFocus();

        if (view != null) {

            InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Each of the four layout click handlers below only dismisses the keyboard.
     */
    @OnClick(R.id.relativeLayout_1)
    public void hide_keyboard_1() {
        hideKeyboard();
    }

    @OnClick(R.id.relativeLayout_2)
    public void hide_keyboard_2() {
        hideKeyboard();
    }

    @OnClick(R.id.relativeLayout_3)
    public void hide_keyboard_3() {
        hideKeyboard();
    }

    @OnClick(R.id.relativeLayout_4)
    public void hide_keyboard_4() {
        hideKeyboard();
    }

}

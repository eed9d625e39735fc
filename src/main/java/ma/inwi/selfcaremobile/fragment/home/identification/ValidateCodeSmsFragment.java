/*
 * Runs the step where the user confirms the selected phone number with a six-digit SMS code. Once
 * the view is built, a tutorial popup is shown, and closing it calls sendCodeSms, which asks the
 * server to send the code. The user fills six single-character fields, and validateCodeSms joins
 * them and posts the code together with selectedMdn. Neither network callback shows anything
 * itself: each records its outcome in hasError, error and wsResponse and then dismisses the
 * loading dialog. onDismiss reads those fields to pick the popup, so they must be set before that
 * dismiss, and a valid code hands control to the host activity through the listener.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import java.util.Objects;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.identification.IdentificationFragmentsListner;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.identification.GeneralResponse;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;
import ma.inwi.selfcaremobile.utils.ValidationCodeEditText;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDismissListener only for the loading dialog, which registers this fragment as its
 * dismiss listener; the tutorial dialog uses its own lambda instead.
 */
public class ValidateCodeSmsFragment extends Fragment implements OnDismissListener {

    public static final String TAG = "ValidateCodeSmsFragment";
    /**
     * Taken from the host activity in onAttach unless set beforehand, and cleared in onDetach; the
     * cast throws ClassCastException if the activity does not implement
     * IdentificationFragmentsListner.
     */
    public IdentificationFragmentsListner listner;
    public DialogPlus codeTutoDialog;
    /**
     * True when the last request failed in transport or got a non-2xx status; a 2xx reply with an
     * unexpected code leaves it false and fills wsResponse instead.
     */
    public boolean hasError;

    @BindView(R.id.validate_code_description)
    public TextView validateCodeDescription;

    @BindView(R.id.first_number)
    public EditText firstNumber;

    @BindView(R.id.second_number)
    public EditText secondNumber;

    @BindView(R.id.third_number)
    public EditText thirdNumber;

    @BindView(R.id.fourth_number)
    public EditText fourthNumber;

    @BindView(R.id.fifth_number)
    public EditText fifthNumber;

    @BindView(R.id.sixth_number)
    public EditText sixthNumber;

    @BindView(R.id.code_error)
    public TextView codeError;

    @BindView(R.id.resend_code_description)
    public TextView resendCodeDescription;

    @BindView(R.id.validate)
    public TextView validate;

    @BindView(R.id.resend_code)
    public TextView resend;
    public ValidationCodeEditText validationCodeEditText;
    /**
     * Read from the "selectedMdn" argument and sent with both requests; it stays null when the
     * fragment has no arguments.
     */
    public String selectedMdn;
    /**
     * Holds the body of a 2xx reply whose code was not the expected success code, and is null
     * after a success, so onDismiss shows a popup only when it holds something.
     */
    public GeneralResponse wsResponse;
    /**
     * Parsed from the error body of a non-2xx reply, or set to a generic INTERNAL_SERVER_ERROR
     * where the callbacks build one.
     */
    public GenericError error;
    /**
     * Both dialogs are created on first use and reused for later shows.
     */
    public DialogPlus loadingDialog;
    public DialogPlus wsDialog;

    @OnClick(R.id.resend_code)
    public void resend_code_sms() {
        // Takes the same path as the first send: the loading dialog is shown and a new code is
        // requested for selectedMdn.
        sendCodeSms();
    }

    @OnClick(R.id.validate)
    public void validate() {
        // Logs an analytics event with empty params before validating; requireNonNull throws if
        // the fragment is not attached to a context.
        Bundle params = new Bundle();
        FirebaseAnalytics.getInstance(Objects.requireNonNull(getContext())).logEvent("valider_code_sms_identification", params);
        validateCodeSms();
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);

        // Keeps a listener that was assigned before attach instead of overwriting it with the
        // activity.
        if (listner == null) {
            listner = (IdentificationFragmentsListner) getActivity();
        }
    }

    public static ValidateCodeSmsFragment newInstance() {
        return new ValidateCodeSmsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            selectedMdn = getArguments().getString("selectedMdn");
        }
        // Starts with no pending error, so the first loading dismissal shows no popup unless a
        // request sets one.
        hasError = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle saveInstanceState) {

        View view = inflater.inflate(R.layout.identification_validate_code_fragment, group, false);
        // Binding must come before prepareViews and changePolices, because both use the six digit
        // fields it fills.
        ButterKnife.bind(this, view);
        Utils.clearFocus(Objects.requireNonNull(getActivity()));
        SharedPreferencesUtil.getInstance(getContext());
        prepareViews();
        changePolices();
        /** to display the custom dialog */
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // This runs 800 ms after the view is built, unless the fragment has left its
                // activity by then. Closing the tutorial is what sends the first SMS, so no code is
                // requested before the user taps through it.
                if (isAdded()) displayValidationCodeTuto();
            }
        }, 800);

        return view;
    }

    /**
     * Picks the digit font from the "language" preference: "fr" gets one font, and any other value
     * gets the other.
     */
    private void changePolices() {
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            Utils.changeTextviewFont(Objects.requireNonNull(getContext()), firstNumber, "inwi-medium.otf");
            Utils.changeTextviewFont(getContext(), secondNumber, "inwi-medium.otf");
            Utils.changeTextviewFont(getContext(), thirdNumber, "inwi-medium.otf");
            Utils.changeTextviewFont(getContext(), fourthNumber, "inwi-medium.otf");
            Utils.changeTextviewFont(getContext(), fifthNumber, "inwi-medium.otf");
            Utils.changeTextviewFont(getContext(), sixthNumber, "inwi-medium.otf");
        } else {
            Utils.changeTextviewFont(Objects.requireNonNull(getContext()), firstNumber, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(), secondNumber, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(), thirdNumber, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(), fourthNumber, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(), fifthNumber, "hacen_casablanca.ttf");
            Utils.changeTextviewFont(getContext(), sixthNumber, "hacen_casablanca.ttf");
        }
    }

    private void prepareViews() {
        // Adds the underline flag to the resend link while keeping its existing paint flags.
        resend.setPaintFlags(resend.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        validationCodeEditText = new ValidationCodeEditText(getContext(), firstNumber, secondNumber, thirdNumber, fourthNumber, fifthNumber, sixthNumber);
        // The fields are cleared before the listeners are attached, and the listener set follows
        // the same language test that validateCodeSms uses to order the digits.
        validationCodeEditText.clearEditText();
        validationCodeEditText.setTouchListner();

        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr"))
            validationCodeEditText.initListnersFr();
        else
            validationCodeEditText.initListnersAr();
    }

    private void displayValidationCodeTuto() {
        // Inflated with no parent because the dialog supplies its own container.
        View view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.popin_identification_validation_code_tuto, null);
        LinearLayout tutoCodeSmsDescription;

        ViewHolder viewHolder = new ViewHolder(view);
        tutoCodeSmsDescription = view.findViewById(R.id.tuto_code_sms_description);
        Utils.setAnimation(getContext(), tutoCodeSmsDescription, R.anim.slide_down);

        // Built only once per fragment instance; because it is not cancelable, only a tap on
        // tuto_code_sms_layout closes it.
        if (codeTutoDialog == null) {
            codeTutoDialog = DialogPlus.newDialog(Objects.requireNonNull(getContext()))
                    .setContentHolder(viewHolder)
                    .setCancelable(false)
                    .setInAnimation(R.anim.fade_in)
                    .setContentBackgroundResource(R.color.color_3d253d_transparent_90)
                    .setOnClickListener((DialogPlus dialog, View view1) -> {
                        if (view1.getId() == R.id.tuto_code_sms_layout) {
                            if (codeTutoDialog != null) {
                                codeTutoDialog.dismiss();
                            }
                        }
                    }).setOnDismissListener((DialogPlus dialog) -> {
                        // Every dismissal of the tutorial sends an SMS, so showing it again leads
                        // to another send.
                        sendCodeSms();
                    }).create();
        }
        codeTutoDialog.show();
    }

    private void loading() {
        // The dialog is created with this fragment as its dismiss listener, so every loading
        // dismissal goes through onDismiss.
        if (loadingDialog == null) {
            View view = Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.loading_layout, null);
            ViewHolder viewHolder = new ViewHolder(view);

            loadingDialog = DialogPlus.newDialog(Objects.requireNonNull(getContext()))
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(viewHolder)
                    .setCancelable(false)
                    .setOnDismissListener(this)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .create();
        }
        loadingDialog.show();
    }

    private void displayWsDialog(String title, String body) {
        // Clears the six fields so that, after any error popup, the user has to type the code
        // again.
        validationCodeEditText.clearEditText();

        // On later calls the dialog's existing view is reused, so only its title and body change;
        // the new ViewHolder matters only when the dialog is first built.
        View view = wsDialog != null ? wsDialog.getHolderView() : Objects.requireNonNull(getActivity()).getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView title_tv, body_tv;

        title_tv = view.findViewById(R.id.title);
        body_tv = view.findViewById(R.id.body);
        title_tv.setText(title);
        body_tv.setText(body);

        ViewHolder viewHolder = new ViewHolder(view);

        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(Objects.requireNonNull(getContext()))
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(viewHolder)
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Only the close button dismisses this popup, because it cannot be
                            // cancelled.
                            if (view.getId() == R.id.close) {
                                if (wsDialog != null) {
                                    wsDialog.dismiss();
                                }
                            }
                        }
                    }).create();
        }

        wsDialog.show();
    }

    private void validateCodeSms() {
        codeError.setVisibility(View.GONE);
        String code = "";
        // The join order depends on the language: with fields holding 1,2,3,4,5,6 in order, "fr"
        // gives "123456" and any other language gives "654321".
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr"))
            code = firstNumber.getText().toString()
                    + secondNumber.getText().toString()
                    + thirdNumber.getText().toString()
                    + fourthNumber.getText().toString()
                    + fifthNumber.getText().toString()
                    + sixthNumber.getText().toString();
        else
            code = sixthNumber.getText().toString()
                    + fifthNumber.getText().toString()
                    + fourthNumber.getText().toString()
                    + thirdNumber.getText().toString()
                    + secondNumber.getText().toString()
                    + firstNumber.getText().toString();

        // If any field is empty, no request is sent and only codeError is shown.
        if (!firstNumber.getText().toString().isEmpty() &&
                !secondNumber.getText().toString().isEmpty() &&
                !thirdNumber.getText().toString().isEmpty() &&
                !fourthNumber.getText().toString().isEmpty() &&
                !fifthNumber.getText().toString().isEmpty() &&
                !sixthNumber.getText().toString().isEmpty()) {
            loading();
            hasError = false;
            HttpClientService.getInstance().getClient(getContext()).validateSmsCode(selectedMdn, code).enqueue(new Callback<GeneralResponse>() {
                @Override
                public void onResponse(@NotNull Call<GeneralResponse> call, @NotNull Response<GeneralResponse> response) {
                    // Drops the result if the fragment has left its activity, since the code below
                    // uses getActivity and the views.
                    if (!isAdded()) return;
                    if (response.isSuccessful()) {
                        // Success means the body's code equals the "OK" entry of
                        // SUCCESS_CODES_MAP, compared without regard to case; any other 2xx code
                        // is kept in wsResponse for the popup.
                        if (response.body() != null && response.body().getCode().equalsIgnoreCase(Config.SUCCESS_CODES_MAP.get("OK"))) {
                            hasError = false;
                            wsResponse = null;
                            // Navigation happens before the loading dialog is dismissed, and
                            // because hasError is false and wsResponse is null, that dismissal
                            // shows no popup.
                            listner.goToScanClientIdentity();
                        } else {
                            hasError = false;
                            wsResponse = response.body();
                        }
                    } else {
                        hasError = true;
                        // Either a missing error body or any parse failure falls back to the
                        // generic INTERNAL_SERVER_ERROR error, so error is never left null on this
                        // path.
                        try {
                            if (response.errorBody() != null) {
                                String error_string = response.errorBody().string();
                                error = new Gson().fromJson(error_string, GenericError.class);
                            } else
                                error = new GenericError("", "INTERNAL_SERVER_ERROR", Objects.requireNonNull(getActivity()).getString(R.string.internal_server_error));
                        } catch (Exception e) {
                            error = new GenericError("", "INTERNAL_SERVER_ERROR", Objects.requireNonNull(getActivity()).getString(R.string.internal_server_error));
                        }
                    }
                    // Dismissing the dialog here triggers onDismiss, which turns the recorded
                    // state into a popup.
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                }

                @Override
                public void onFailure(@NotNull Call<GeneralResponse> call, @NotNull Throwable t) {
                    if (!isAdded()) return;
                    // A transport failure is given the same generic error as an unreadable error
                    // body.
                    hasError = true;
                    error = new GenericError("", "INTERNAL_SERVER_ERROR", Objects.requireNonNull(getActivity()).getString(R.string.internal_server_error));
                    if (loadingDialog != null)
                        loadingDialog.dismiss();
                }
            });
        } else {
            codeError.setVisibility(View.VISIBLE);
        }
    }

    private void sendCodeSms() {
        // Resets the error state so a popup left over from an earlier request is not shown again.
        hasError = false;
        codeError.setVisibility(View.GONE);
        loading();
        HttpClientService.getInstance().getClient(getContext()).sendSmsCode(selectedMdn).enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NotNull Call<GeneralResponse> call, @NotNull Response<GeneralResponse> response) {
                if (!isAdded()) return;
                if (response.isSuccessful()) {
                    // Here the expected success code is the "CHECK_YOUR_SMS" entry, not "OK" as in
                    // validation.
                    if (response.body() != null && response.body().getCode().equalsIgnoreCase(Config.SUCCESS_CODES_MAP.get("CHECK_YOUR_SMS"))) {
                        hasError = false;
                        wsResponse = null;
                    } else {
                        hasError = false;
                        wsResponse = response.body();
                    }
                } else {
                    try {
                        hasError = true;
                        // Without an error body, error keeps whatever value it held before;
                        // onDismiss then uses that old value or, if it is null, the generic
                        // message.
                        if (response.errorBody() != null) {
                            error = new Gson().fromJson(response.errorBody().string(), GenericError.class);
                        }
                    } catch (Exception e) {
                        hasError = true;
                    }
                }
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }

            @Override
            public void onFailure(@NotNull Call<GeneralResponse> call, @NotNull Throwable t) {
                if (!isAdded()) return;
                // error is not set here, so onDismiss shows the previous error if there is one and
                // otherwise the generic message.
                hasError = true;
                if (loadingDialog != null)
                    loadingDialog.dismiss();
            }
        });
    }

    @Override
    public void onDetach() {
        // Clears the listener so the fragment no longer references the activity after detaching.
        listner = null;
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        // The branches are checked in order: a parsed error first, then a 2xx reply with an
        // unexpected code, then a generic error when hasError is set but error is null.
        if (dialog == loadingDialog) {
            if (hasError && error != null)
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), error.getCode(), getActivity().getString(R.string.internal_server_error)));
            else if (!hasError && wsResponse != null) {
                //code scus avec erreur
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), wsResponse.getCode(), wsResponse.getError()));
            } else if (hasError) {
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
            }
            // Runs after every loading dismissal, including the successful validation that has
            // already navigated away.
            listner.hideKeyboard();
        }
    }
}

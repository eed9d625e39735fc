/*
 * Runs the second step of prospect account creation. The user types the SMS activation code, which
 * is sent with the stored mdn to the step-2 endpoint, and a resend link repeats the step-1 request
 * to get a new SMS. Each request shows a shared loading dialog. The Retrofit callback dismisses
 * that dialog and records the outcome in stepHasError, wsResponse, error and redirectToLogin, and
 * this fragment's onDismiss reads those fields to pick the popup to show. Navigation goes through
 * the host activity, used as the step listener.
 */
package ma.inwi.selfcaremobile.fragment.home.create_account;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.telephony.SmsMessage;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.create_account.OnStepsFragmentInteractionListner;
import ma.inwi.selfcaremobile.model.create_account.CreateProspectAccountStep1Body;
import ma.inwi.selfcaremobile.model.create_account.CreateProspectAccountStep2Body;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.model.identification.GeneralResponse;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDismissListener because loading() registers this fragment as the loading dialog's
 * dismiss listener, so every request ends in onDismiss below.
 */
public class ProspectStep2Fragment extends Fragment implements OnDismissListener {

    public static final String TAG = ProspectStep2Fragment.class.getSimpleName();

    /**
     * True after a transport failure, a non-2xx reply or a 2xx reply with no body. False after
     * success or after a 2xx reply whose code is not the expected one, which is kept in wsResponse
     * instead. Reset at the start of each request and when the error popup is closed.
     */
    private boolean stepHasError;

    @BindView(R.id.create_account_step2_code_activation)
    EditTextWithClickableDrawable activationCodeTxt;

    @BindView(R.id.create_account_step2_code_activation_layout)
    TextInputLayout activationCodeLayout;

    @BindView(R.id.resend_sms)
    TextView resendSms;

    @BindView(R.id.validate_step)
    LinearLayout validate;

    @BindView(R.id.step2_indicator)
    ImageView step2Indicator;

    @BindView(R.id.arrow)
    RelativeLayout arrow;

    /**
     * The host activity, set in onAttach and nulled in onDetach; the null checks in the callbacks
     * cover replies that arrive after the fragment has detached.
     */
    private OnStepsFragmentInteractionListner listner;
    /**
     * Read from the fragment arguments in onCreate; password is only passed on to the listener in
     * goToStep2 and goLogin.
     */
    private String mdn;
    private String password;

    /**
     * Body of a 2xx reply whose code did not match the awaited success code; onDismiss shows a
     * message built from its code and error text. Nulled on success.
     */
    private GeneralResponse wsResponse;
    /**
     * Parsed body of a non-2xx reply, whose code picks the error message; cleared when the user
     * closes the error popup.
     */
    private GenericError error;
    /**
     * Both dialogs are built on first use and then reused for later requests.
     */
    private DialogPlus loadingDialog;
    private DialogPlus wsDialog;
    /**
     * Set when a non-2xx reply carries the code SEVERAL_ATTEMPTS (compared ignoring case); when
     * the error popup is then dismissed the user is sent to login with empty credentials. It is
     * reset only in onCreate.
     */
    private boolean redirectToLogin;

    public ProspectStep2Fragment() {
        // Required empty public constructor
    }

    /**
     * Asks the server to send a new activation SMS by calling step 1 with the mdn and the
     * create-account channel from Config.
     */
    private void createAccountStep1() {
        this.stepHasError = false;
        this.loading();
        CreateProspectAccountStep1Body body = new CreateProspectAccountStep1Body(this.mdn, Config.CREATE_ACCOUNT_CANAL);
        Call<GeneralResponse> call = HttpClientService.getInstance().getClient(this.getContext()).createProspectAccountStep1(body);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NotNull Call<GeneralResponse> call, @NotNull Response<GeneralResponse> response) {
                // on dismiss the loading dialog will handle both
                // success and error scenario
                if (loadingDialog != null) loadingDialog.dismiss();

                // Example: a 2xx reply whose code matches the CHECK_YOUR_SMS entry moves to step 2
                // and shows no popup. A 2xx reply with any other code keeps stepHasError false and
                // stores the body, so onDismiss takes its second branch.
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode().equalsIgnoreCase(Config.SUCCESS_CODES_MAP.get("CHECK_YOUR_SMS"))) {
                            stepHasError = false;
                            wsResponse = null;
                            // Goes through goToStep2 again with the same mdn and password, passing
                            // null for the two middle arguments.
                            if (listner != null) listner.goToStep2(true, mdn, null, null, password);
                        } else {
                            stepHasError = false;
                            wsResponse = response.body();
                        }

                    } else {
                        stepHasError = true;
                    }
                } else {
                    stepHasError = true;

                    try {

                        if (response.errorBody() != null) {

                            // Reads the raw error body and maps it with Gson. Any exception here,
                            // such as an unreadable body or a body with no code, is caught and
                            // leaves stepHasError true, so onDismiss still shows a popup.
                            String err = response.errorBody().string();
                            error = (new Gson()).fromJson(err, GenericError.class);

                            if (error.getCode().equalsIgnoreCase("SEVERAL_ATTEMPTS")) {
                                redirectToLogin = true;
                            }
                        }
                    } catch (Exception e) {
                        stepHasError = true;
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<GeneralResponse> call, @NotNull Throwable t) {
                // No HTTP reply came back at all (network or conversion failure), so only the
                // generic error branch of onDismiss can apply.
                stepHasError = true;

                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });
    }

    /**
     * Submits the typed activation code with the mdn and channel. It handles replies like step 1,
     * except that the success code is the "OK" entry and success leads to login instead of step 2.
     */
    private void createAccountStep2() {
        this.stepHasError = false;
        this.loading();
        CreateProspectAccountStep2Body body =
                new CreateProspectAccountStep2Body(this.mdn,
                        Config.CREATE_ACCOUNT_CANAL,
                        this.activationCodeTxt.getText() == null ?
                                "" : this.activationCodeTxt.getText().toString()
                );

        Call<GeneralResponse> call = HttpClientService.getInstance().getClient(this.getContext()).createProspectAccountStep2(body);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NotNull Call<GeneralResponse> call, @NotNull Response<GeneralResponse> response) {
                // on dismiss the loading dialog will handle both
                // success and error scenario
                if (loadingDialog != null) loadingDialog.dismiss();

                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        if (response.body().getCode().equalsIgnoreCase(Config.SUCCESS_CODES_MAP.get("OK"))) {
                            stepHasError = false;
                            wsResponse = null;

                            // Saves the mdn under STORED_MDN before moving on to login. This is
                            // skipped when the fragment is no longer attached to a context.
                            if (getContext() != null) SharedPreferencesUtil.putString(getContext(), Config.STORED_MDN, mdn);

                            // The third argument is true here and false in the SEVERAL_ATTEMPTS
                            // redirect, which passes empty credentials.
                            if (listner != null) listner.goLogin(mdn, password, true);
                        } else {
                            stepHasError = false;
                            wsResponse = response.body();
                        }

                    } else {
                        stepHasError = true;
                    }
                } else {
                    stepHasError = true;

                    try {

                        if (response.errorBody() != null) {

                            String err = response.errorBody().string();
                            error = (new Gson()).fromJson(err, GenericError.class);

                            if (error.getCode().equalsIgnoreCase("SEVERAL_ATTEMPTS")) {
                                redirectToLogin = true;
                            }
                        }
                    } catch (Exception e) {
                        stepHasError = true;
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<GeneralResponse> call, @NotNull Throwable t) {
                stepHasError = true;

                if (loadingDialog != null) loadingDialog.dismiss();
            }
        });
    }

    /**
     * Shows the error popup with the given title and body. On later calls the existing dialog's
     * holder view is reused, so only the two texts change; the click and dismiss listeners are
     * attached only once, when the dialog is built.
     */
    private void displayWsDialog(String title, String body) {

        View popupView = this.wsDialog != null ? this.wsDialog.getHolderView()
                : this.getActivity().getLayoutInflater().inflate(R.layout.ws_popup_information, null);

        TextView popupTitle = popupView.findViewById(R.id.title);
        TextView popupBody = popupView.findViewById(R.id.body);

        popupTitle.setText(title);
        popupBody.setText(body);


        if (this.wsDialog == null) {
            this.wsDialog = DialogPlus.newDialog(this.getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(popupView))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Only the close button reacts. It clears the error state so a stale
                            // error is not shown again after the next request.
                            if (view.getId() == R.id.close && wsDialog != null) {
                                wsDialog.dismiss();
                                stepHasError = false;
                                error = null;
                            }
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Runs on every dismissal of this popup, so once redirectToLogin is
                            // set, closing any later error popup also goes to login.
                            if (redirectToLogin) {
                                listner.goLogin("", "", false);
                            }
                        }
                    })

                    .create();
        }

        this.wsDialog.show();
    }

    /**
     * The loading dialog cannot be cancelled by the user, so it goes away only when a request
     * callback dismisses it, and that always reaches onDismiss.
     */
    private void loading() {
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogPlus.newDialog(this.getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(R.layout.loading_layout))
                    .setCancelable(false)
                    .setOnDismissListener(this)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .create();
        }

        this.loadingDialog.show();
    }

    public static ProspectStep2Fragment newInstance() {
        return new ProspectStep2Fragment();
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListners() {
        // Touching the code field clears the layout's error text. Returning false lets the touch
        // go on to normal handling such as focus and cursor placement.
        this.activationCodeTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                activationCodeLayout.setError("");
                return false;
            }
        });
    }

    /**
     * Chooses the input fonts from the stored "language" preference: "fr" gets one pair of fonts,
     * and any other value gets the other pair.
     */
    public void changePolices() {

        if (SharedPreferencesUtil.getValue(this.getContext(), "language").equals("fr")) {

            Utils.changeLayoutFont(this.getContext(), this.activationCodeLayout, "inwi-medium.otf");
            Utils.changeInputTextFont(this.getContext(), this.activationCodeTxt, "inwi-light.otf");

        } else {

            Utils.changeLayoutFont(this.getContext(), this.activationCodeLayout, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(this.getContext(), this.activationCodeTxt, "hacen_casablanca_light.ttf");

        }
    }

    /**
     * Casting the activity means the host activity must implement
     * OnStepsFragmentInteractionListner, or attaching throws ClassCastException. A listener that
     * is already set is kept.
     */
    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (this.listner == null)
            this.listner = (OnStepsFragmentInteractionListner) this.getActivity();
    }

    /**
     * Wired as the click handler of the validate view through the binding class; the SMS receiver
     * also calls it.
     */
    @OnClick(R.id.validate_step)
    public void validateStep2() {
        this.createAccountStep2();
    }

    /**
     * The resend link repeats step 1, which sends a new SMS and, on success, goes back through
     * goToStep2.
     */
    @OnClick(R.id.resend_sms)
    public void resendSms() {
        this.createAccountStep1();
    }

    @Override
    public void onDetach() {
        this.listner = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mdn and password stay null and are sent as such.
        if (this.getArguments() != null) {
            this.mdn = getArguments().getString("mdn");
            this.password = getArguments().getString("password");
        }

        this.redirectToLogin = false;
    }

    /**
     * The views must be bound before initListners and changePolices, because both use the bound
     * fields.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.create_prospect_account_fragment_step2, container, false);
        ButterKnife.bind(this, view);

        Utils.clearFocus(this.getActivity());
        // Positions the arrow view against the step-2 indicator inside the container.
        Utils.placeArrowInfoBull(container, this.step2Indicator, this.arrow);

        this.initListners();

        // change layout polices
        this.changePolices();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only the loading dialog's dismissal is handled, and only while a listener is attached. The
     * branches are checked in order: a parsed HTTP error uses its code with the internal-error
     * text as fallback; a stored business reply uses its own code and error text; any other error
     * uses INTERNAL_SERVER_ERROR. On success both fields are clear, so no popup is shown, but the
     * keyboard is still hidden.
     */
    @Override
    public void onDismiss(DialogPlus dialog) {
        if (dialog == this.loadingDialog && this.listner != null) {
            if (this.stepHasError && this.error != null) {
                this.displayWsDialog(this.getActivity().getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(this.getContext(),
                                this.error.getCode(),
                                this.getActivity().getString(R.string.internal_server_error)));
            } else if (!this.stepHasError && this.wsResponse != null) {
                this.displayWsDialog(this.getActivity().getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(this.getContext(),
                                this.wsResponse.getCode(),
                                this.wsResponse.getError()));
            } else if (stepHasError) {
                this.displayWsDialog(this.getActivity().getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(this.getContext(),
                                "INTERNAL_SERVER_ERROR",
                                this.getActivity().getString(R.string.internal_server_error)));
            }

            this.listner.hideKeyboard();
        }

    }


    /**
     * Fills the code from an incoming SMS and submits it. It is an inner class, and its fragment
     * field must be assigned before any broadcast arrives because onReceive uses it without a
     * check.
     */
    public class SMSBroadcastReceiver extends BroadcastReceiver {

        public static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";
        public ProspectStep2Fragment fragment;

        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent == null) {
                return;
            }
            // Broadcasts with another action are ignored; a null action is let through.
            if (intent.getAction() != null && !intent.getAction().equals(SMS_RECEIVED)) {
                return;

            }

            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }

            // Only the first PDU is parsed, so a multipart SMS contributes only its first part.
            Object[] pdus = (Object[]) extras.get("pdus");
            if (pdus == null || pdus.length == 0) {
                return;
            }
            SmsMessage fullMessage;
            // From API 23 the format-aware createFromPdu is used with the "format" extra sent with
            // the broadcast.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String format = extras.getString("format");
                fullMessage = SmsMessage.createFromPdu((byte[]) pdus[0], format);
            } else {
                fullMessage = SmsMessage.createFromPdu((byte[]) pdus[0]);
            }
            if (fullMessage == null) {
                return;
            }
            String messageBody = fullMessage.getDisplayMessageBody();
            if (messageBody == null) {
                return;
            }
            String tempCode = messageBody;
            String code = "";

            // the activation code is the first word of the message
            String[] parts = messageBody.split("\\s+");
            // Example: the body "4821 is your code" gives parts ["4821","is","your","code"], so
            // the code is "4821". A body that starts with whitespace yields an empty first part
            // and an empty code.
            if (parts.length >= 1) {
                tempCode = parts[0];
            }
            code = tempCode;
            fragment.activationCodeTxt.setText(code);
            // Sets the text, shows the loading dialog, then submits exactly as the validate button
            // does.
            fragment.loading();
            this.fragment.validateStep2();

        }
    }
}

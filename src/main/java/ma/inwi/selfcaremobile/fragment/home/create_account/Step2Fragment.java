/*
 * Runs the second step of account creation. The user types an activation code, or an incoming SMS
 * fills it in, and the code is posted with mdn and email to the step-2 endpoint; the resend link
 * posts step 1 again to request a new code. Both calls follow one pattern: loading() shows a
 * shared modal dialog, and the Retrofit callback records the outcome in stepHasError, error and
 * wsResponse before dismissing it. That dismissal reaches onDismiss, which reads those fields to
 * choose the message for wsDialog, so each callback must set them before dismissing. A step-2
 * success hands control to the host's goToStep3, and a step-1 SEVERAL_ATTEMPTS error makes closing
 * the message dialog go to login.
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
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStep1RequestBody;
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStep2RequestBody;
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStepResponse;
import ma.inwi.selfcaremobile.model.general.GenericError;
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
 * Implements OnDismissListener so that closing loadingDialog, which happens only from a network
 * callback, triggers the outcome display in onDismiss.
 */
public class Step2Fragment extends Fragment implements OnDismissListener {

    public static final String TAG = "Step2Fragment";

    @BindView(R.id.create_account_step2_code_activation)
    public EditTextWithClickableDrawable activationCodeTxt;

    @BindView(R.id.create_account_step2_code_activation_layout)
    public TextInputLayout activationCodeLayout;

    @BindView(R.id.validate_step)
    public LinearLayout validate;

    @BindView(R.id.resend_sms)
    public TextView resendSms;

    @BindView(R.id.step2_indicator)
    public ImageView step2Indicator;

    @BindView(R.id.arrow)
    public RelativeLayout arrow;

    /**
     * Host activity, set in onAttach and cleared in onDetach; callbacks check it for null because
     * a reply can arrive after detach.
     */
    public OnStepsFragmentInteractionListner listner;
    /**
     * Parsed error body or a synthesized INTERNAL_SERVER_ERROR; onDismiss shows its code, and the
     * dialog's close button resets it to null.
     */
    public GenericError error;
    public DialogPlus wsDialog;
    public DialogPlus loadingDialog;
    /**
     * True when the last call failed or returned no usable body; read in onDismiss to pick a
     * message branch.
     */
    public boolean stepHasError;
    /**
     * Holds a 2xx body whose code is not the expected success code, so its code is shown as a
     * message; null after a normal success.
     */
    public CreateAccountStepResponse wsResponse;
    public String mdn;
    public String email;
    public String rsHash;
    /**
     * provider and token are not assigned in this class and go unchanged into the step-1 request
     * body.
     */
    public String provider;
    public String token;
    /**
     * Set only when a step-1 error code is SEVERAL_ATTEMPTS; read when wsDialog is dismissed to
     * send the user to login.
     */
    public boolean redirectToLogin;

    @SuppressLint("ClickableViewAccessibility")
    private void initListners() {

        // Any touch on the code field clears its error. Returning false leaves the touch
        // unconsumed, so the field still gets focus, cursor placement and drawable clicks.
        this.activationCodeTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Step2Fragment.this.activationCodeLayout.setError("");
                return false;
            }
        });
    }

    public static Step2Fragment newInstance() {
        return new Step2Fragment();
    }

    /**
     * Chooses one font pair when the stored "language" is "fr" and the other pair for any other
     * value; the stored value must be non-null because equals is called on it.
     */
    public void changePolices() {
        String lang = SharedPreferencesUtil.getValue(this.getContext(), "language");
        if (lang.equals("fr")) {
            Utils.changeLayoutFont(this.getContext(), activationCodeLayout, "inwi-medium.otf");
            Utils.changeInputTextFont(this.getContext(), activationCodeTxt, "inwi-light.otf");
        } else {
            Utils.changeLayoutFont(this.getContext(), activationCodeLayout, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(this.getContext(), activationCodeTxt, "hacen_casablanca_light.ttf");
        }
    }

    /**
     * Resets both flags, shows the loading dialog and posts step 1 asynchronously; the outcome is
     * read only later, in onDismiss.
     */
    public void createAccountStep1(String mdn, String email) {
        stepHasError = false;
        redirectToLogin = false;
        loading();
        HttpClientService.getInstance().getClient(getContext()).
                createAccountStep1(new CreateAccountStep1RequestBody(
                        mdn,
                        Config.CREATE_ACCOUNT_CANAL,
                        email,
                        provider,
                        token)
                ).
                enqueue(new Callback<CreateAccountStepResponse>() {
                    @Override
                    public void onResponse(@NotNull Call<CreateAccountStepResponse> call, @NotNull Response<CreateAccountStepResponse> response) {
                        if (response.isSuccessful()) {
                            if (response.body() != null) {
                                // CHECK_YOUR_SMS is the expected reply, so both flags stay clear
                                // and onDismiss shows nothing; any other code is kept in
                                // wsResponse and shown as a message.
                                if (response.body().getCode().equalsIgnoreCase(Config.SUCCESS_CODES_MAP.get("CHECK_YOUR_SMS"))) {
                                    stepHasError = false;
                                    wsResponse = null;
                                } else {
                                    stepHasError = false;
                                    wsResponse = response.body();
                                }
                            } else {
                                stepHasError = true;
                            }
                        } else {
                            try {
                                stepHasError = true;

                                if (response.errorBody() != null) {
                                    // string() reads the error body stream; a read or parse
                                    // failure falls into the catch with stepHasError still true.
                                    error = new Gson().fromJson(response.errorBody().string(), GenericError.class);

                                    // SEVERAL_ATTEMPTS arms the redirect, which runs once the user
                                    // dismisses the error dialog.
                                    if (error.getCode().equalsIgnoreCase("SEVERAL_ATTEMPTS")) {
                                        redirectToLogin = true;
                                    }
                                }

                            } catch (Exception e) {
                                stepHasError = true;
                            }
                        }

                        // Dismissing here is what triggers onDismiss, so it has to come after the
                        // fields above are set.
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }

                    @Override
                    public void onFailure(@NotNull Call<CreateAccountStepResponse> call, @NotNull Throwable t) {
                        // A transport failure leaves error as it was; if error is null, onDismiss
                        // falls to its generic INTERNAL_SERVER_ERROR branch.
                        stepHasError = true;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // Keeps a listener that was already set. Otherwise the activity is cast, which throws
        // ClassCastException if it does not implement the interface.
        if (this.listner == null) {
            this.listner = (OnStepsFragmentInteractionListner) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mdn, email and rsHash stay null and are sent as null in both
        // requests.
        if (getArguments() != null) {
            mdn = getArguments().getString("mdn");
            email = getArguments().getString("email");
            rsHash = getArguments().getString("rsHash");
        }

        // Clear
        redirectToLogin = false;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_account_fragment_step2, container, false);
        // Binding must come before initListners and changePolices, because both use the bound
        // views.
        ButterKnife.bind(this, view);
        Utils.clearFocus(this.getActivity());
        Utils.placeArrowInfoBull(container, step2Indicator, arrow);
        initListners();
        this.changePolices();
        return view;
    }

    @Override
    public void onDetach() {
        // Clearing this makes the callbacks and onDismiss skip host calls while the fragment is
        // detached.
        listner = null;
        super.onDetach();
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        // Reacts only to loadingDialog, because wsDialog has its own dismiss listener, and only
        // while attached.
        if (dialog == loadingDialog && getActivity() != null && listner != null) {
            // Order matters. A parsed error shows its own code. A 2xx reply with an unexpected
            // code shows that code. An error with nothing parsed shows INTERNAL_SERVER_ERROR. A
            // clean success shows no dialog.
            if (stepHasError && error != null) {
                displayWsDialog(
                        getActivity().getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(getContext(), error.getCode(), this.getActivity().getString(R.string.internal_server_error))
                );
            } else if (!stepHasError && wsResponse != null) {
                displayWsDialog(
                        getActivity().getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(getContext(), wsResponse.getCode(), getString(R.string.internal_server_error))
                );
            } else if (stepHasError) {
                displayWsDialog(
                        getActivity().getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", this.getActivity().getString(R.string.internal_server_error))
                );
            }

            // Runs after any branch, including a clean success.
            listner.hideKeyboard();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sends the request only for codes of six or more characters, such as "123456"; "12345" shows
     * M1001 on the field instead. The empty check is already covered by the length test.
     */
    @OnClick(R.id.validate_step)
    public void validateStep2() {
        final String activationCode = this.activationCodeTxt.getText().toString();
        if (!activationCode.equalsIgnoreCase("") && this.activationCodeTxt.getText().toString().length() >= 6) {
            this.activationCodeLayout.setError("");
            stepHasError = false;
            loading();
            // Read while attached: the reply may come after the fragment is detached.
            final String internalServerError = getString(R.string.internal_server_error);
            HttpClientService.getInstance().getClient(getContext()).createAccountStep2(
                    new CreateAccountStep2RequestBody(
                            mdn,
                            email,
                            activationCode,
                            Config.CREATE_ACCOUNT_CANAL)).enqueue(new Callback<CreateAccountStepResponse>() {
                @Override
                public void onResponse(@NotNull Call<CreateAccountStepResponse> call, @NotNull Response<CreateAccountStepResponse> response) {
                    if (response.isSuccessful()) {
                        if (response.body() != null) {
                            // On OK, both flags are cleared so onDismiss stays silent, and the
                            // host moves to step 3 with the code and rsHash.
                            if (response.body().getCode().equalsIgnoreCase(Config.SUCCESS_CODES_MAP.get("OK"))) {
                                stepHasError = false;
                                wsResponse = null;
                                if (listner != null) listner.goToStep3(mdn, email, activationCode, rsHash);
                            } else {
                                stepHasError = false;
                                wsResponse = response.body();
                            }
                        } else {
                            stepHasError = true;
                            // A 2xx reply without a body gets a synthesized error, so onDismiss
                            // takes its first branch with the generic message.
                            error = new GenericError("", "INTERNAL_SERVER_ERROR", internalServerError);
                        }
                    } else {
                        stepHasError = true;
                        try {
                            if (response.errorBody() != null) {
                                // The error body is read into a string once, because its stream
                                // can be consumed only once.
                                String strErrorBody = response.errorBody().string();
                                error = new Gson().fromJson(strErrorBody, GenericError.class);
                            } else {
                                error = new GenericError("", "INTERNAL_SERVER_ERROR", internalServerError);
                            }

                        } catch (Exception e) {
                            error = new GenericError("", "INTERNAL_SERVER_ERROR", internalServerError);
                        }
                    }

                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }

                @Override
                public void onFailure(@NotNull Call<CreateAccountStepResponse> call, @NotNull Throwable t) {
                    stepHasError = true;
                    // Every failure path in step 2 sets error, so onDismiss always has a code to
                    // show.
                    error = new GenericError("", "INTERNAL_SERVER_ERROR", internalServerError);
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });

        } else {
            this.activationCodeLayout.setError(this.getActivity().getString(R.string.M1001));
        }
    }

    /**
     * The dialog is built on first use and then reused. It is not cancelable, so only a callback's
     * dismiss closes it and reaches onDismiss.
     */
    private void loading() {
        if (loadingDialog == null) {
            loadingDialog = DialogPlus.newDialog(this.getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(R.layout.loading_layout))
                    .setCancelable(false)
                    .setOnDismissListener(Step2Fragment.this)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .create();
        }

        loadingDialog.show();
    }

    /**
     * Reuses the existing dialog's holder view, so later calls only replace the title and body
     * text; the first call inflates the layout and builds the dialog with its listeners.
     */
    private void displayWsDialog(String title, String message) {
        LayoutInflater inflater = this.getActivity().getLayoutInflater();
        View popup_view = wsDialog != null ? wsDialog.getHolderView() : inflater.inflate(R.layout.ws_popup_information, null);
        TextView wsDialogTitle = (TextView) popup_view.findViewById(R.id.title);
        TextView wsDialogMessage = (TextView) popup_view.findViewById(R.id.body);

        wsDialogTitle.setText(title);
        wsDialogMessage.setText(message);

        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(this.getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(popup_view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {

                            // Only the close button reacts. It dismisses the dialog and clears the
                            // error state, so a later loading dismissal does not show the old
                            // error again.
                            switch (view.getId()) {
                                case R.id.close:
                                    if (wsDialog != null) {
                                        wsDialog.dismiss();
                                        stepHasError = false;
                                        error = null;
                                    }
                                    break;
                                default:
                                    break;
                            }
                        }
                    }).setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Fires on every wsDialog dismissal, but navigates only while
                            // redirectToLogin is set.
                            if (redirectToLogin) {
                                listner.goLogin("", "", false);
                            }
                        }
                    }).create();
        }

        wsDialog.show();
    }

    @OnClick(R.id.resend_sms)
    public void resendSms() {
        createAccountStep1(this.mdn, this.email);
    }

    /**
     * Fills and submits the activation code from an incoming SMS. step2Fragment must be assigned
     * before any broadcast arrives, because onReceive dereferences it.
     */
    public class SMSBroadcastReceiver extends BroadcastReceiver {
        public Step2Fragment step2Fragment;
        public static final String SMS_RECEIVED = "android.provider.Telephony.SMS_RECEIVED";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }

            // An intent with a null action is still processed; only a non-null action other than
            // SMS_RECEIVED is ignored.
            if (intent.getAction() != null && !SMS_RECEIVED.equals(intent.getAction())) {
                return;
            }

            Bundle extras = intent.getExtras();
            if (extras == null) {
                return;
            }


            // Only the first PDU is decoded, so a multipart message yields only its first
            // segment's text.
            final Object[] pdus = (Object[]) extras.get("pdus");

            if (pdus == null || pdus.length == 0) {
                return;
            }

            final SmsMessage sms;
            // On API 23 and above, the format extra is passed so the PDU is decoded with the
            // matching encoding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                String format = extras.getString("format");
                sms = SmsMessage.createFromPdu((byte[]) pdus[0], format);
            } else {
                sms = SmsMessage.createFromPdu((byte[]) pdus[0]);
            }


            if (sms == null) {
                return;
            }

            String message = sms.getDisplayMessageBody();
            if (message == null) {
                return;
            }

            // The activation code is the first word of the SMS
            final String[] messageParts = message.split("\\s+");

            // split always returns at least one element. For "483920 is your code" the code is
            // "483920", while a body that starts with whitespace gives an empty first part.
            if (messageParts.length >= 1) {
                message = messageParts[0];
            }

            step2Fragment.activationCodeTxt.setText(message);
            // For codes of six or more characters, the loading dialog appears before validation,
            // and validateStep2 shows the same dialog again. A shorter code gets the M1001 field
            // error instead.
            if (message.length() >= 6) {
                step2Fragment.loading();
            }
            step2Fragment.validateStep2();
        }
    }
}

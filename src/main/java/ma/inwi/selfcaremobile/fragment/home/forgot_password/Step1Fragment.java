/*
 * Drives the first step of password recovery: the user enters a login, one press of the validate
 * button fetches the recovery methods available for it, and a later press sends the chosen method
 * and hands the login, method and returned code to the host through goToStep2. The flags
 * inputsLoaded and checkedRecoveryMethod decide which of the two calls a press makes. Both network
 * calls show a shared loading dialog and dismiss it when they end. Its dismissal runs onDismiss,
 * which reads stepHasError and error, set by the callbacks, to decide whether to show an error
 * popup.
 */
package ma.inwi.selfcaremobile.fragment.home.forgot_password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import java.util.Objects;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.forgot_password.ForgotPasswordResponse;
import ma.inwi.selfcaremobile.model.forgot_password.RecoveryMethods;
import ma.inwi.selfcaremobile.model.forgot_password.RecoveryType;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements OnDismissListener so the loading dialog can report back here when a network call has
 * ended.
 */
public class Step1Fragment extends Fragment implements OnDismissListener {
    public static final String TAG = "ForgotPasswordStep1Fragment";
    @BindView(R.id.radiogroup)
    RadioGroup radioGroup;
    @BindView(R.id.phone_number_rb)
    RadioButton phoneNumberRb;
    @BindView(R.id.email_rb)
    RadioButton emailRb;
    @BindView(R.id.contact_number_rb)
    RadioButton contactNumberRb;
    @BindView(R.id.arrow)
    RelativeLayout arrow;
    @BindView(R.id.step1_indicator)
    ImageView step1Indicator;
    @BindView(R.id.validate_step)
    LinearLayout validateStep;
    @BindView(R.id.recovery_inputs)
    LinearLayout recoveryInputsLayout;
    @BindView(R.id.recovery_inputs_error)
    TextView recoveryInputsError;
    @BindView(R.id.forgot_password_ligne_number)
    EditTextWithClickableDrawable loginText;
    @BindView(R.id.login)
    TextInputLayout login;
    /**
     * Set from the host activity in onAttach and cleared in onDetach, so callbacks that finish
     * after detach skip goToStep2.
     */
    private OnStepsFragmentInteractionListener listener;
    /**
     * False until a recovery-methods call succeeds with a body; while false a press fetches
     * methods, afterwards it sends the chosen one.
     */
    private boolean inputsLoaded;
    private String initialLogin;
    private String loginTxt;
    /**
     * Value sent in RecoveryType: 1 for the contact number button, 2 for the phone number button,
     * 3 for the email button, as set by the radio group listener.
     */
    private int recoveryMethod;
    /**
     * Parsed from a failed response's error body; its code picks the popup message, and it is
     * reset only when the error popup is closed.
     */
    private GenericError error;
    private boolean checkedRecoveryMethod;
    /**
     * Both dialogs are built on first use and reused on later calls.
     */
    private DialogPlus wsDialog;
    private DialogPlus loadingDialog;
    /**
     * Set by the callbacks on any failure and read in onDismiss once the loading dialog closes;
     * loading() clears it before each call.
     */
    private boolean stepHasError;

    /**
     * The login travels in the arguments bundle, which the framework keeps across fragment
     * re-creation, and onCreate reads it back.
     */
    public static Step1Fragment newInstance(String login) {
        Step1Fragment fragment = new Step1Fragment();
        Bundle args = new Bundle();
        args.putString("login", login);
        fragment.setArguments(args);
        return fragment;
    }

    private void displayWsDialog(String title, String body) {
        // Inflating the popup needs the activity, so nothing is shown once the fragment has none.
        if (getActivity() == null) {
            return;
        }
        // A new view is inflated on every call, but it becomes the dialog content only when the
        // dialog is first built; later calls set the title and body on the existing dialog's views
        // instead.
        View view = getActivity().getLayoutInflater().inflate(R.layout.ws_popup_information, null);
        TextView titleTv = (TextView) view.findViewById(R.id.title);
        TextView bodyTv = (TextView) view.findViewById(R.id.body);

        titleTv.setText(title);
        bodyTv.setText(body);
        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(Objects.requireNonNull(getContext()))
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(view))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            switch (view.getId()) {
                                case R.id.close:
                                    // Closing the popup clears both error fields so a stale code
                                    // cannot raise another popup on the next dismissal of the
                                    // loading dialog.
                                    if (wsDialog != null) {
                                        wsDialog.dismiss();
                                        error = null;
                                        stepHasError = false;
                                    }
                                    break;
                            }
                        }
                    })
                    .create();
        }
        ((TextView) wsDialog.findViewById(R.id.title)).setText(title);
        ((TextView) wsDialog.findViewById(R.id.body)).setText(body);
        wsDialog.show();
    }

    /**
     * Called from onCreateView, so a re-created view starts back in the fetch phase with no method
     * chosen and no error.
     */
    private void initFlags() {
        inputsLoaded = false;
        stepHasError = false;
        checkedRecoveryMethod = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // Touching the field clears the empty-login error set by validateFields; returning false
        // lets the touch go on to the field as usual.
        login.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                login.setError("");
                return false;
            }
        });
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any check marks a method as chosen, which validateStep1 requires before it sends
                // the second call.
                if (checkedId == contactNumberRb.getId()) {
                    recoveryMethod = 1;
                } else if (checkedId == phoneNumberRb.getId()) {
                    recoveryMethod = 2;
                } else if (checkedId == emailRb.getId()) {
                    recoveryMethod = 3;
                }
                checkedRecoveryMethod = true;
            }
        });
        loginText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence value, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable value) {
                // Strips spaces from the login as it is typed or pasted. Setting the text
                // re-enters this callback, but the second pass finds no spaces and stops; for
                // example "06 12 34" becomes "061234" with the cursor moved to the end, position
                // 6.
                String valueWithoutSpaces = value.toString().replaceAll(" ", "");
                if (!value.toString().equals(valueWithoutSpaces)) {
                    loginText.setText(valueWithoutSpaces);
                    loginText.setSelection(valueWithoutSpaces.length());
                }
            }
        });
    }

    private void loading() {
        // Clears stepHasError so only the outcome of the coming call decides the popup; this
        // fragment is the dismiss listener, which is how onDismiss learns the call has ended.
        stepHasError = false;
        if (loadingDialog == null) {
            loadingDialog = DialogPlus.newDialog(Objects.requireNonNull(getContext()))
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(R.layout.loading_layout))
                    .setCancelable(false)
                    .setOnDismissListener(this)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .create();
        }
        loadingDialog.show();
    }

    /**
     * Rejects only an empty login, showing message M1001 on the layout; if the layout has no edit
     * text the check passes.
     */
    private boolean validateFields() {
        if (login.getEditText() != null) {
            if (login.getEditText().getText().toString().isEmpty()) {
                login.setError(getActivity().getString(R.string.M1001));
                return false;
            }
        }
        return true;
    }

    /**
     * Picks the font pair by the stored "language" value: "fr" uses the inwi fonts, any other
     * value the hacen_casablanca ones.
     */
    public void changePolices() {
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            Utils.changeLayoutFont(Objects.requireNonNull(getContext()), login, "inwi-medium.otf");
            Utils.changeInputTextFont(getContext(), loginText, "inwi-light.otf");
        } else {
            Utils.changeLayoutFont(Objects.requireNonNull(getContext()), login, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(getContext(), loginText, "hacen_casablanca_light.ttf");
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (listener == null) {
            // The host activity must implement OnStepsFragmentInteractionListener, or this cast
            // throws ClassCastException.
            listener = (OnStepsFragmentInteractionListener) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            initialLogin = getArguments().getString("login");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_password_fragment_step1, container, false);
        // Views must be bound before the flags, listeners and fonts below touch them.
        ButterKnife.bind(this, view);
        SharedPreferencesUtil.getInstance(getContext());
        Utils.placeArrowInfoBull(container, step1Indicator, arrow);
        initFlags();
        initListeners();
        changePolices();
        // Set after initListeners, so spaces in the initial login are already stripped by the text
        // watcher.
        loginText.setText(initialLogin);
        return view;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        listener = null;
    }

    @OnClick(R.id.validate_step)
    public void validateStep1() {
        // Hides the "choose a method" error left by a previous press.
        recoveryInputsError.setVisibility(View.GONE);
        // The login is captured at each press; both network calls send this value.
        loginTxt = login.getEditText().getText().toString();
        // First phase fetches methods for a non-empty login; second phase sends only once a radio
        // button has been checked, otherwise it shows the error.
        if (!inputsLoaded) {
            if (validateFields()) {
                loading();
                getRecoveryInputsWs();
            }
        } else {
            if (checkedRecoveryMethod) {
                validateStep1Ws();
            } else {
                recoveryInputsError.setVisibility(View.VISIBLE);
            }
        }
    }

    private void getRecoveryInputsWs() {
        Call<RecoveryMethods> call = HttpClientService.getInstance().getClient(getContext()).forgetPasswordGetRecoveryMethods(loginTxt);
        call.enqueue(new Callback<RecoveryMethods>() {
            @Override
            public void onResponse(@NotNull Call<RecoveryMethods> call, @NotNull Response<RecoveryMethods> response) {
                // Get result  from response.body()
                if (response.isSuccessful()) {
                    if (response.body() == null) {
                        stepHasError = true;
                        if (loadingDialog != null) {
                            loadingDialog.dismiss();
                        }
                    } else {
                        // Locking the login field keeps the login of the second call equal to the
                        // one whose methods were fetched.
                        login.setEnabled(false);
                        RecoveryMethods recoveryMethods = response.body();
                        // Only methods the server returns non-null become visible buttons, each
                        // labelled with its value through a format string.
                        if (recoveryMethods.getContactNumber() != null) {
                            if (getActivity() != null) {
                                contactNumberRb.setVisibility(View.VISIBLE);
                                contactNumberRb.setText(String.format(getActivity().getString(R.string.forgotpassword_numerodecontact), recoveryMethods.getContactNumber()));
                            }
                        }
                        if (recoveryMethods.getMainMdn() != null) {
                            if (getActivity() != null) {
                                phoneNumberRb.setVisibility(View.VISIBLE);
                                phoneNumberRb.setText(String.format(getActivity().getString(R.string.forgotpassword_numerodetel), recoveryMethods.getMainMdn()));
                            }
                        }
                        if (recoveryMethods.getMail() != null) {
                            if (getActivity() != null) {
                                emailRb.setVisibility(View.VISIBLE);
                                emailRb.setText(String.format(getActivity().getString(R.string.forgotpassword_email), recoveryMethods.getMail()));
                            }
                        }
                        login.setEnabled(false);
                        recoveryInputsLayout.setVisibility(View.VISIBLE);
                        // From here on, presses go to validateStep1Ws instead of fetching again.
                        inputsLoaded = true;
                    }
                } else {
                    // Any unsuccessful response sets stepHasError; when the error body parses,
                    // error also carries the server code for the popup.
                    if (response.errorBody() == null) {
                        stepHasError = true;
                    } else {
                        try {
                            stepHasError = true;
                            if (response.errorBody() != null) {
                                String jsonError = response.errorBody().string();
                                error = new Gson().fromJson(jsonError, GenericError.class);
                            }
                        } catch (Exception e) {
                            stepHasError = true;
                        }
                    }
                }
                // Dismissing here in every branch runs onDismiss, which shows the popup if
                // stepHasError was set.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(@NotNull Call<RecoveryMethods> call, @NotNull Throwable t) {
                // A network failure leaves error unset, so onDismiss falls back to the generic
                // INTERNAL_SERVER_ERROR message.
                stepHasError = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    /**
     * Sends the chosen recovery method to the server and moves on to step 2.
     */
    private void validateStep1Ws() {
        // recoveryMethod holds 1, 2 or 3 from the radio group listener.
        RecoveryType recoveryType = new RecoveryType(recoveryMethod);
        loading();
        Call<ForgotPasswordResponse> call = HttpClientService.getInstance().getClient(getContext()).forgetPasswordGetSendRecoveryType(loginTxt, recoveryType);
        call.enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(@NotNull Call<ForgotPasswordResponse> call, @NotNull Response<ForgotPasswordResponse> response) {
                // Get result  from response.body()
                if (response.isSuccessful() && response.body() != null) {
                    ForgotPasswordResponse forgotPasswordResponse = response.body();
                    if (listener != null) {
                        // Passes the server's code to step 2 together with the recovery type
                        // exactly as it was sent.
                        listener.goToStep2(loginTxt, recoveryType.getRecovertype(), forgotPasswordResponse.getCode());
                    }
                } else {
                    if (response.errorBody() == null) {
                        stepHasError = true;
                    } else {
                        try {
                            stepHasError = true;
                            if (response.errorBody() != null) {
                                String jsonError = response.errorBody().string();
                                error = new Gson().fromJson(jsonError, GenericError.class);
                                // Gson returns null for an empty error body; the fallback code
                                // yields the same generic message onDismiss would show without an
                                // error object.
                                if (error == null) {
                                    error = new GenericError();
                                    error.setCode("INTERNAL_SERVER_ERROR");
                                }
                            }
                        } catch (Exception e) {
                            stepHasError = true;
                        }
                    }
                }
                // Dismissal also follows success, where stepHasError stays false and no popup
                // appears.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ForgotPasswordResponse> call, @NotNull Throwable t) {
                stepHasError = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        // Only the loading dialog's dismissal marks the end of a call, so other dialogs are
        // ignored.
        if (dialog == loadingDialog) {
            if (getActivity() != null) {
                // With a parsed error the message comes from its code, defaulting to
                // internal_server_error; with only the flag the generic code is used; with
                // neither, as after goToStep2, nothing is shown.
                if (stepHasError && error != null) {
                    displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), error.getCode(), getString(R.string.internal_server_error)));
                } else if (stepHasError) {
                    displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
                }
                // Runs after every call, whatever its outcome.
                listener.hideKeyboard();
            }
        }
    }
}

/*
 * Runs the second step of password recovery. The user types a code of at least six characters,
 * which is sent with the stored mdn and recovertype to a verify endpoint, or asks for the code to
 * be sent again. newInstance puts mdn and recovertype in the arguments, and onCreate reads them
 * back. Each request shows a blocking loading dialog; the Retrofit callbacks record any failure in
 * stepHasError and error and then dismiss that dialog, and onDismiss turns those fields into an
 * error popup. A successful verification hands mdn, recovertype and the typed code to the host
 * activity through its step listener.
 */
package ma.inwi.selfcaremobile.fragment.home.forgot_password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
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
import ma.inwi.selfcaremobile.model.forgot_password.ForgotPasswordResponse;
import ma.inwi.selfcaremobile.model.forgot_password.RecoveryType;
import ma.inwi.selfcaremobile.model.forgot_password.VerifySecretCode;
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
 * Listens for dialog dismissal so that errors are shown once the loading dialog has closed, not
 * from inside the network callback.
 */
public class Step2Fragment extends Fragment implements OnDismissListener {

    public static final String TAG = "ForgotPasswordStep2Fragment";

    /**
     * Set from the host activity in onAttach and cleared in onDetach; callbacks check it for null
     * because a response can arrive after detach.
     */
    public OnStepsFragmentInteractionListener listener;
    public String mdn;
    public int recovertype;
    public DialogPlus loadingDialog;
    public DialogPlus wsDialog;
    /**
     * Shared between the Retrofit callbacks and onDismiss. The callbacks write it when a request
     * fails, onDismiss reads it, and the popup's close button clears it.
     */
    public GenericError error;
    /**
     * Reset to false by loading() before each request and by the popup's close button, so an old
     * failure is not reported again.
     */
    public boolean stepHasError;

    @BindView(R.id.arrow)
    public RelativeLayout arrow;
    @BindView(R.id.step2_indicator)
    public ImageView step2Indicator;
    @BindView(R.id.validate_step)
    public LinearLayout validateStep;
    @BindView(R.id.activation_code_layout)
    public TextInputLayout activationCodeLayout;
    @BindView(R.id.activation_code)
    public EditTextWithClickableDrawable activationCodeTxt;
    @BindView(R.id.resend_code)
    public TextView resendCode;


    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        // Touching the layout clears any validation error left by validateFields. Returning false
        // leaves the touch unconsumed, so normal handling such as focusing the field still
        // happens.
        this.activationCodeLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                            activationCodeLayout.setError("");
                return false;
            }
        });
    }

    /**
     * Builds the dialog only on the first call and reuses it afterwards. It cannot be cancelled by
     * the user, so it closes only when a callback dismisses it, and that dismissal runs onDismiss.
     */
    private void loading() {
        stepHasError = false;
        if (this.loadingDialog == null) {
            this.loadingDialog = DialogPlus.newDialog(getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(R.layout.loading_layout))
                    .setCancelable(false)
                    .setOnDismissListener(this)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .create();
        }
        this.loadingDialog.show();
    }

    private void displayWsDialog(String title, String body) {
        LayoutInflater inflater = getActivity().getLayoutInflater();
        // Reuses the holder view of an existing popup so only the two texts change; the first call
        // inflates the layout and wraps the dialog around it.
        View popupView = this.wsDialog != null ? this.wsDialog.getHolderView() : inflater.inflate(R.layout.ws_popup_information, null);
        TextView titleTxt = popupView.findViewById(R.id.title);
        TextView bodyTxt = popupView.findViewById(R.id.body);
        titleTxt.setText(title);
        bodyTxt.setText(body);
        if (this.wsDialog == null) {
            this.wsDialog = DialogPlus.newDialog(getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(popupView))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Only the close button ends the popup, and it also clears the error
                            // state so the next request starts clean.
                            if (view.getId() == R.id.close) {
                                if (wsDialog != null) {
                                    wsDialog.dismiss();
                                    error = null;
                                    stepHasError = false;
                                }
                            }
                        }
                    })
                    .create();
        }
        this.wsDialog.show();
    }

    /**
     * Packs the values into the argument bundle, which Android keeps when the fragment is
     * re-created; onCreate reads mdn and recovertype back from it.
     */
    public static Step2Fragment newInstance(String mdn, int recoveryType, String reception) {
        Step2Fragment fragment = new Step2Fragment();
        Bundle args = new Bundle();
        args.putString("mdn", mdn);
        args.putInt("recovertype", recoveryType);
        args.putString("reception", reception);
        fragment.setArguments(args);
        return fragment;
    }

    public Step2Fragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mdn stays null and recovertype stays 0.
        if (getArguments() != null) {
            mdn = getArguments().getString("mdn");
            recovertype = getArguments().getInt("recovertype");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.forgot_password_fragment_step2, container, false);
        ButterKnife.bind(this, view);
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance(getContext());

        Utils.placeArrowInfoBull(container, step2Indicator, arrow);
        initFlags();
        initListeners();
        changePolices();
        return view;
    }

    public void changePolices(){
        // Picks fonts by the saved language: the value fr gets the medium/light pair, and any
        // other value gets the other pair.
        if(SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")){
            Utils.changeLayoutFont(getContext(), activationCodeLayout, "inwi-medium.otf");
            Utils.changeInputTextFont(getContext(), activationCodeTxt, "inwi-light.otf");
        }else {
            Utils.changeLayoutFont(getContext(), activationCodeLayout, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(getContext(), activationCodeTxt, "hacen_casablanca_light.ttf");
        }
    }

    private boolean validateFields() {
        // Rejects codes shorter than six characters. For example, 12345 sets error M1001 on the
        // layout and stops validateStep before any request; 123456 passes.
        if (this.activationCodeTxt.getText().toString().isEmpty() || (this.activationCodeTxt.getText().toString().length() < 6)) {
            this.activationCodeLayout.setError(getActivity().getString(R.string.M1001));
            return false;
        }
        return true;
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        if (this.listener == null) {
            // Casts the activity, so a host that does not implement
            // OnStepsFragmentInteractionListener raises a ClassCastException here.
            this.listener = (OnStepsFragmentInteractionListener) getActivity();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        this.listener = null;
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        // Reacts only to the loading dialog and only while attached. A parsed error's code picks
        // the message, with internal_server_error as the fallback text. A failure with no parsed
        // error uses the INTERNAL_SERVER_ERROR code. The keyboard is hidden in every case, success
        // included.
        if (dialog == this.loadingDialog && this.listener != null) {
            if (this.stepHasError && this.error != null) {
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), this.error.getCode(), getString(R.string.internal_server_error)));
            }
            else if (stepHasError) {
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(),"INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
            }
            listener.hideKeyboard();
        }
    }

    private void initFlags() {

    }

    @OnClick(R.id.validate_step)
    public void validateStep() {
        // Runs nothing when the code is too short; the layout error set by validateFields is all
        // the user sees.
        if (!validateFields()) return;
        this.loading();
        int recoveryTypeChecked = this.recovertype;
        String verificationCode = this.activationCodeLayout.getEditText().getText().toString();
        VerifySecretCode verifySecretCode = new VerifySecretCode(recoveryTypeChecked, verificationCode);

        // Sends mdn with the call and the code plus recovery type in the body. The callback runs
        // later on the main thread, so the fragment may be detached by then.
        HttpClientService.getInstance().getClient(getContext()).forgetPasswordVerifySecretCode(this.mdn, verifySecretCode).enqueue(new Callback<ForgotPasswordResponse>() {
            @Override
            public void onResponse(@NotNull Call<ForgotPasswordResponse> call, @NotNull Response<ForgotPasswordResponse> response) {
                if (response.isSuccessful()) {
                    ForgotPasswordResponse forgotPasswordResponse = response.body();
                    // Passes the text read from the field again at response time, not the
                    // verificationCode captured before the call.
                    if (listener != null) listener.goToStep3(mdn, recovertype, activationCodeLayout.getEditText().getText().toString());
                } else {
                    try {
                        // Sets the flag before reading the body, so onDismiss still reports a
                        // failure if reading or parsing throws.
                        stepHasError = true;
                        if (response.errorBody() != null) {
                            String errorBody = response.errorBody().string();
                            error = new Gson().fromJson(errorBody, GenericError.class);
                            // When fromJson yields null, a GenericError with code
                            // INTERNAL_SERVER_ERROR takes its place, so onDismiss always has a
                            // code to map.
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                            }
                        }
                    } catch (Exception e) {
                        stepHasError = true;
                    }
                }
                // Dismissing after the state is written is what triggers onDismiss, which reads
                // that state; on success the move to step 3 happens first.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }

            @Override
            public void onFailure(@NotNull Call<ForgotPasswordResponse> call, @NotNull Throwable t) {
                // Sets only the flag and leaves error as it is; when error is null, onDismiss
                // falls back to the INTERNAL_SERVER_ERROR message.
                stepHasError = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });

    }

    @OnClick(R.id.resend_code)
    public void resendCode() {
        this.resendValidationCode();
    }

    /**
     * Asks the server to send a code again for the same mdn and recovertype. Success only closes
     * the loading dialog, and errors follow the same stepHasError and error path as verification.
     */
    public void resendValidationCode() {
        this.loading();
        RecoveryType recoveryType = new RecoveryType(this.recovertype);

        this.loading();
        HttpClientService.getInstance().getClient(getContext()).forgetPasswordGetSendRecoveryType(this.mdn, recoveryType).enqueue(new Callback<ForgotPasswordResponse>() {

            @Override
            public void onResponse(@NotNull Call<ForgotPasswordResponse> call, @NotNull Response<ForgotPasswordResponse> response) {
                // Same error handling as in validateStep: flag first, then parse, then a fallback
                // to INTERNAL_SERVER_ERROR when parsing yields null.
                if (!response.isSuccessful()) {
                    try {
                        stepHasError = true;
                        if (response.errorBody() != null) {
                            String errorBody = response.errorBody().string();
                            error = new Gson().fromJson(errorBody, GenericError.class);
                            if (error == null) {
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                            }
                        }
                    } catch (Exception e) {
                        stepHasError = true;
                    }
                }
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
}

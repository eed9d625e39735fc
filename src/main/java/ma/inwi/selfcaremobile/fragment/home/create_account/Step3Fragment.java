/*
 * A fragment for the final account-creation step: it collects a password and its confirmation,
 * checks them, and sends them with mdn, email, smsCode and rsHash (read from the fragment
 * arguments) in one request. The Retrofit callback records the outcome in stepHasError, error and
 * wsResponse, then dismisses the loading dialog. Dismissing that dialog calls onDismiss, which
 * reads those fields to choose the error popup, so they must be set before the dismissal. On
 * success it stores mdn and hands mdn and password to the hosting activity, which onAttach casts
 * to OnStepsFragmentInteractionListner.
 */
package ma.inwi.selfcaremobile.fragment.home.create_account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.Gravity;
import android.view.LayoutInflater;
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
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStep3RequestBody;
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
 * Implements OnDismissListener so that closing the loading dialog routes into onDismiss, where the
 * request outcome is shown.
 */
public class Step3Fragment extends Fragment implements OnDismissListener {
    public static final String TAG = "Step3Fragment";
    @BindView(R.id.create_account_confpasswd)
    public EditTextWithClickableDrawable confPasswd;
    @BindView(R.id.create_account_confpasswd_layout)
    public TextInputLayout confPasswdLayout;
    @BindView(R.id.create_account_passwd)
    public EditTextWithClickableDrawable passwd;
    @BindView(R.id.create_account_passwd_layout)
    public TextInputLayout passwdLayout;
    @BindView(R.id.arrow)
    public RelativeLayout arrow;
    @BindView(R.id.step3_indicator)
    public ImageView step3Indicator;
    @BindView(R.id.finish)
    public LinearLayout finish;
    /**
     * Set from the activity in onAttach and cleared in onDetach; the callbacks check it for null
     * because a response can arrive after detach.
     */
    public OnStepsFragmentInteractionListner listner;
    /**
     * mdn, email, smsCode and rsHash come from the arguments in onCreate, stay null without
     * arguments, and are sent unchanged in the request body.
     */
    public String mdn;
    public String email;
    public String smsCode;
    public String rsHash;
    /**
     * Parsed error body of a non-2xx response; the close button of the popup resets it to null.
     */
    public GenericError error;
    /**
     * True after a non-2xx response, a 2xx response with no body, or a network failure; false
     * after a 2xx response with a body.
     */
    public boolean stepHasError;
    /**
     * Holds a 2xx body whose code is not the OK code, so onDismiss can show that code; null
     * otherwise.
     */
    public CreateAccountStepResponse wsResponse;
    /**
     * Built lazily on the first request and reused.
     */
    public DialogPlus loadingDialog;
    public DialogPlus wsDialog;

    // Toggles password visibility when the left or right drawable is tapped
    @SuppressLint("ClickableViewAccessibility")
    private void initListners() {
        // A text field with the password variation has input type TYPE_CLASS_TEXT +
        // TYPE_TEXT_VARIATION_PASSWORD (1 + 128 = 129); plain text is 1. A tap switches between
        // these two and moves the eye icon to the tapped side. Any other input type matches
        // neither branch, so the tap does nothing.
        passwd.setDrawableClickListener(position -> {
            switch (position) {
                case RIGHT:
                    if (passwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                        passwd.setInputType(InputType.TYPE_CLASS_TEXT);
                        // Moves the cursor to the end of the text after the input type changes.
                        passwd.setSelection(passwd.getText().length());
                        passwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);

                    } else if (passwd.getInputType() == InputType.TYPE_CLASS_TEXT) {
                        passwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                        passwd.setSelection(passwd.getText().length());
                        passwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);
                    }
                    break;
                case LEFT:
                    if (passwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                        passwd.setInputType(InputType.TYPE_CLASS_TEXT);
                        passwd.setSelection(passwd.getText().length());
                        passwd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);

                    } else if (passwd.getInputType() == InputType.TYPE_CLASS_TEXT) {
                        passwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                        passwd.setSelection(passwd.getText().length());
                        passwd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                    }
                    break;
            }
        });
        // Same visibility toggle for the confirmation field.
        confPasswd.setDrawableClickListener(position -> {
            switch (position) {
                case RIGHT:
                    if (confPasswd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                        confPasswd.setInputType(InputType.TYPE_CLASS_TEXT);
                        confPasswd.setSelection(confPasswd.getText().length());
                        confPasswd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);

                    } else if (confPasswd.getInputType() == InputType.TYPE_CLASS_TEXT) {
                        confPasswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                        confPasswd.setSelection(confPasswd.getText().length());
                        confPasswd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);
                    }
                    break;
                case LEFT:
                    if (confPasswd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                        confPasswd.setInputType(InputType.TYPE_CLASS_TEXT);
                        confPasswd.setSelection(confPasswd.getText().length());
                        confPasswd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);

                    } else if (confPasswd.getInputType() == InputType.TYPE_CLASS_TEXT) {
                        confPasswd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                        confPasswd.setSelection(confPasswd.getText().length());
                        confPasswd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                    }
                    break;
            }

        });
        // Touching a field clears its error; returning false lets the field still handle the touch
        // itself, including drawable taps.
        passwd.setOnTouchListener((v, event) -> {
            passwdLayout.setError("");
            return false;
        });
        confPasswd.setOnTouchListener((v, event) -> {
            confPasswdLayout.setError("");
            return false;
        });
    }

    private void loading() {
        if (loadingDialog == null) {
            // Built once and reused. It cannot be cancelled, so only the callbacks close it, and
            // closing it calls onDismiss on this fragment.
            loadingDialog = DialogPlus.newDialog(getContext()).
                    setGravity(Gravity.CENTER).
                    setContentHolder(new ViewHolder(R.layout.loading_layout)).
                    setCancelable(false).
                    setOnDismissListener(this).
                    setBackgroundColorResId(R.color.colorTransparent).
                    create();
        }
        // Shown on every submission; only the request callbacks dismiss it.
        loadingDialog.show();
    }

    public static Step3Fragment newInstance() {
        return new Step3Fragment();
    }

    /**
     * Two stages. First, both fields are checked for emptiness, and both checks always run, so
     * both errors can appear at once. Only when both are filled does it check password strength
     * and then the match.
     */
    private boolean validateFields() {
        boolean valid = true;
        if (passwd.getText().toString().equals("")) {
            passwdLayout.setError(getActivity().getString(R.string.M1001));
            valid = false;
        } else {
            passwdLayout.setError(null);
        }
        if (confPasswd.getText().toString().equals("")) {
            confPasswdLayout.setError(getActivity().getString(R.string.M1001));
            valid = false;
        } else {
            confPasswdLayout.setError(null);
        }
        // Stops before the strength and match checks when either field is empty.
        if(!valid) return valid;
        // Utils.isPasswordValid decides strength and receives passwdLayout.
        valid = Utils.isPasswordValid(getContext(),passwd.getText().toString(), passwdLayout);
        // This check runs even when the strength check failed. It can only turn valid to false.
        // Example: "abc1" and "abc2" give M10010 on the confirmation field and false, whatever the
        // strength result.
        if (!confPasswd.getText().toString().equals(passwd.getText().toString())) {
            confPasswdLayout.setError(getActivity().getString(R.string.M10010));
            valid = false;
        } else {
            confPasswdLayout.setError("");
        }
        return valid;
    }

    @OnClick(R.id.finish)
    public void finishCreateAccount() {
        // Runs on taps of the finish view, wired by the binding class. Nothing is sent unless
        // validation passes.
        if (validateFields()) {
            loading();
            // Captured once so that goLogin receives exactly the password that was sent, even if
            // the field changes while the request runs.
            String password = passwd.getText().toString();
            Call<CreateAccountStepResponse> response = HttpClientService.getInstance().getClient(getContext()).createAccountStep3(new CreateAccountStep3RequestBody(mdn, email, smsCode, password, Config.CREATE_ACCOUNT_CANAL, rsHash));
            response.enqueue(new Callback<CreateAccountStepResponse>() {
                @Override
                public void onResponse(@NotNull Call<CreateAccountStepResponse> call,
                                       @NotNull Response<CreateAccountStepResponse> response) {
                    // For 2xx responses both flags are reset first, so only this response decides
                    // what onDismiss shows.
                    if (response.isSuccessful()) {
                        stepHasError = false;
                        wsResponse = null;
                        if (response.body() == null) {
                            stepHasError = true;
                        } else {
                            // The code is compared case-insensitively with the OK entry of
                            // Config.SUCCESS_CODES_MAP. On a match, stepHasError is false and
                            // wsResponse null, so onDismiss shows no popup.
                            if (response.body().getCode().equalsIgnoreCase(Config.SUCCESS_CODES_MAP.get("OK"))) {
                                // Storing mdn is skipped when the fragment has no context, and
                                // goLogin is skipped when it is detached.
                                if (getContext() != null) SharedPreferencesUtil.putString(getContext(), Config.STORED_MDN, mdn);

                                if (listner != null) listner.goLogin(mdn, password, true);

                            } else {
                                // A body with any other code is kept while stepHasError stays
                                // false; onDismiss then takes its second branch.
                                wsResponse = response.body();
                            }
                        }
                    } else {
                        // A non-2xx response: the error body is parsed as JSON into GenericError.
                        // Without a body, or when reading or parsing throws, a GenericError built
                        // with "INTERNAL_SERVER_ERROR" is used instead.
                        stepHasError = true;
                        try {
                            if (response.errorBody() != null) {
                                error = new Gson().fromJson(response.errorBody().string(), GenericError.class);
                                error.getCode();
                            } else {
                                error = new GenericError("", "INTERNAL_SERVER_ERROR", "");
                            }
                        } catch (Exception e) {
                            error = new GenericError("", "INTERNAL_SERVER_ERROR", "");
                        }
                    }
                    // Dismissing last triggers onDismiss after all outcome fields are set.
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
                @Override
                public void onFailure(@NotNull Call<CreateAccountStepResponse> call, @NotNull Throwable e) {
                    // A network failure only sets the flag and leaves error as it is. With error
                    // null, onDismiss shows the generic internal-server-error popup.
                    stepHasError = true;
                    if (loadingDialog != null) {
                        loadingDialog.dismiss();
                    }
                }
            });

        }
    }

    /**
     * The "fr" language value selects one pair of font files for the layouts and inputs; any other
     * value selects the second pair.
     */
    public void changePolices() {
        if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
            Utils.changeLayoutFont(getContext(), passwdLayout, "inwi-medium.otf");
            Utils.changeLayoutFont(getContext(), confPasswdLayout, "inwi-medium.otf");
            Utils.changeInputTextFont(getContext(), passwd, "inwi-light.otf");
            Utils.changeInputTextFont(getContext(), confPasswd, "inwi-light.otf");
        } else {
            Utils.changeLayoutFont(getContext(), passwdLayout, "hacen_casablanca.ttf");
            Utils.changeLayoutFont(getContext(), confPasswdLayout, "hacen_casablanca.ttf");
            Utils.changeInputTextFont(getContext(), passwd, "hacen_casablanca_light.ttf");
            Utils.changeInputTextFont(getContext(), confPasswd, "hacen_casablanca_light.ttf");
        }
    }

    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the activity does not implement the listener. It
        // is skipped when a listener is already set.
        if (listner == null) {
            listner = (OnStepsFragmentInteractionListner) getActivity();
        }
    }

    @Override
    public void onDetach() {
        // Cleared so that onDismiss and the success path stop calling into an activity that is no
        // longer attached.
        listner = null;
        super.onDetach();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the four request fields stay null.
        if (getArguments() != null) {
            mdn = getArguments().getString("mdn");
            email = getArguments().getString("email");
            smsCode = getArguments().getString("smsCode");
            rsHash = getArguments().getString("rsHash");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.create_account_fragment_step3, container, false);
        // Binding must come before initListners and font changes, since they use the bound fields.
        ButterKnife.bind(this, view);
        initListners();
        // Places the arrow relative to the step indicator inside the container.
        Utils.placeArrowInfoBull(container, step3Indicator, arrow);
        initListners();
        changePolices();
        return view;
    }

    /**
     * Content is inflated and filled on every call. A new dialog is built only when none exists or
     * the previous one is not showing. If one is already showing, the new view is not used and the
     * open dialog is shown again with its old text.
     */
    private void displayWsDialog(String title, String body) {
        LayoutInflater inf = getActivity().getLayoutInflater();
        View v = inf.inflate(R.layout.ws_popup_information, null);
        TextView titleView = v.findViewById(R.id.title);
        TextView bodyView = v.findViewById(R.id.body);
        titleView.setText(title);
        bodyView.setText(body);

        if (wsDialog == null || !wsDialog.isShowing()) {
            wsDialog = DialogPlus.newDialog(getContext())
                    .setGravity(Gravity.CENTER)
                    .setContentHolder(new ViewHolder(v))
                    .setCancelable(false)
                    .setBackgroundColorResId(R.color.colorTransparent)
                    .setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(DialogPlus dialog, View view) {
                            // Only the close view reacts. Closing also clears stepHasError and
                            // error, so an old error is not shown again.
                            if (view.getId() == R.id.close) {
                                if(wsDialog != null) {
                                    wsDialog.dismiss();
                                    stepHasError = false;
                                    error = null;
                                }
                            }

                        }
                    })
                    .create();
        }

        wsDialog.show();
    }

    /**
     * Reacts only to the loading dialog and only while a listener is attached. Branch order: a
     * failed response with a parsed error shows its code (fallback M1111); otherwise a non-OK 2xx
     * body shows its code (fallback internal_server_error); otherwise a flagged error with no
     * error object shows INTERNAL_SERVER_ERROR. After a success no branch matches. The keyboard is
     * hidden in every case.
     */
    @Override
    public void onDismiss(DialogPlus dialog) {
        if (dialog == loadingDialog && listner != null) {
            if (stepHasError && error != null) {
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), error.getCode(), getActivity().getString(R.string.M1111)));
            } else if (!stepHasError && wsResponse != null) {
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), wsResponse.getCode(), getString(R.string.internal_server_error)));

            } else if (stepHasError) {
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
            }
            listner.hideKeyboard();
        }
    }
}

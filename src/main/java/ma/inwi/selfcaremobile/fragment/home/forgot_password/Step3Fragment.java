/*
 * Collects a new password and its confirmation as the third step of a password reset, and sends
 * them with the phone number, recovery type and secret code passed in through newInstance. Tapping
 * finish validates the two fields, logs an analytics event, shows a loading dialog and enqueues
 * the reset call. The callback records the outcome in stepHasError and error, then dismisses the
 * loading dialog. That dismissal reaches onDismiss, which turns a recorded failure into an error
 * popup and asks the host activity to hide the keyboard; on success the host listener has already
 * been told to go to login. Each password field toggles between hidden and visible text when its
 * drawable is tapped.
 */
package ma.inwi.selfcaremobile.fragment.home.forgot_password;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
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
import androidx.fragment.app.FragmentActivity;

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

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.model.forgot_password.ForgotPasswordResponse;
import ma.inwi.selfcaremobile.model.forgot_password.ResetPassword;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.DrawableClickListener;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Step3Fragment extends Fragment implements OnDismissListener {
    public static final String TAG = "ForgotPasswordStep3Fragment";
    /**
     * Created on first use by loading() and reused afterwards; its dismissal is the signal
     * onDismiss waits for before reporting the outcome of a request.
     */
    public DialogPlus loadingDialog;
    /**
     * Error popup, built once by displayWsDialog and then refilled with new title and body text on
     * each later call.
     */
    public DialogPlus wsDialog;
    /**
     * Set by the network callback when the reset fails and read by onDismiss to decide whether to
     * show the error popup; the popup's close button clears it.
     */
    public boolean stepHasError;
    /**
     * mdn, recovertype and secretCode are read from the arguments in onCreate, so the keys used
     * there must match the ones written by newInstance.
     */
    public String mdn;
    public int recovertype;
    public String secretCode;
    /**
     * Host activity callbacks, taken from the activity in onAttach and cleared in onDetach, so the
     * null checks where it is used skip goLogin and hideKeyboard once the fragment is detached.
     */
    public OnStepsFragmentInteractionListener listener;
    /**
     * Parsed server error body; when present its code selects the popup message, otherwise
     * onDismiss uses the INTERNAL_SERVER_ERROR message.
     */
    public GenericError error;
    /**
     * The view fields below are filled by Step3Fragment_ViewBinding from the layout inflated in
     * onCreateView.
     */
    @BindView(R.id.arrow)
    public RelativeLayout arrow;
    @BindView(R.id.step3_indicator)
    public ImageView step3Indicator;
    @BindView(R.id.finish)
    public LinearLayout finish;
    @BindView(R.id.password_layout)
    public TextInputLayout passwdLayout;
    @BindView(R.id.password)
    public EditTextWithClickableDrawable passwd;
    @BindView(R.id.confirmation_password_layout)
    public TextInputLayout confPasswdLayout;
    @BindView(R.id.confirmation_password)
    public EditTextWithClickableDrawable confPasswd;

    public Step3Fragment() {
        // Required empty public constructor
    }

    /**
     * On the first call this inflates the popup layout and builds a non-cancelable dialog; later
     * calls reuse the existing dialog's holder view, so only the two text views change before it
     * is shown again.
     */
    private void displayWsDialog(String title, String body) {
        FragmentActivity act = getActivity();
        LayoutInflater inflater = act.getLayoutInflater();
        View view = wsDialog != null ? wsDialog.getHolderView() : inflater.inflate(R.layout.ws_popup_information, null);
        TextView titleTxt = view.findViewById(R.id.title);
        TextView bodyTxt = view.findViewById(R.id.body);
        titleTxt.setText(title);
        bodyTxt.setText(body);
        if (wsDialog == null) {
            wsDialog = DialogPlus.newDialog(getContext())
                                 .setGravity(Gravity.CENTER)
                                 .setContentHolder(new ViewHolder(view))
                                 .setCancelable(false)
                                 .setBackgroundColorResId(R.color.colorTransparent)
                                 .setOnClickListener(new OnClickListener() {
                                     @Override
                                     public void onClick(DialogPlus dialog, View view) {
                                         // Only the close button reacts; dismissing here also
                                         // resets error and stepHasError so the next attempt does
                                         // not start with a stale failure.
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
        wsDialog.show();
    }

    /**
     * Wires the show/hide toggle on both password fields' drawables and clears a field's error
     * when the user touches it.
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initListeners() {
        passwd.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
                    case LEFT:
                        // Hidden text is TYPE_CLASS_TEXT plus TYPE_TEXT_VARIATION_PASSWORD, 1 +
                        // 128 = 129; a tap switches 129 to plain 1 and 1 back to 129, while any
                        // other input type leaves the field unchanged.
                        if (passwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                            passwd.setInputType(InputType.TYPE_CLASS_TEXT);
                            // Keeps the cursor at the end of the text after the input type
                            // changes.
                            passwd.setSelection(passwd.getText().length());
                            // The icon is redrawn on the side that was tapped: LEFT sets the start
                            // drawable, RIGHT the end one, and the icon shows the new state.
                            passwd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_show_password, 0, 0, 0);
                        } else if (passwd.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            passwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                            passwd.setSelection(passwd.getText().length());
                            passwd.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icn_hide_password, 0, 0, 0);
                        }
                        break;
                    case RIGHT:
                        if (passwd.getInputType() == InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT) {
                            passwd.setInputType(InputType.TYPE_CLASS_TEXT);
                            passwd.setSelection(passwd.getText().length());
                            passwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_show_password, 0);
                        } else if (passwd.getInputType() == InputType.TYPE_CLASS_TEXT) {
                            passwd.setInputType(InputType.TYPE_TEXT_VARIATION_PASSWORD + InputType.TYPE_CLASS_TEXT);
                            passwd.setSelection(passwd.getText().length());
                            passwd.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icn_hide_password, 0);
                        }
                        break;
                }
            }
        });

        // Same toggle as the password field above, applied to the confirmation field.
        confPasswd.setDrawableClickListener(new DrawableClickListener() {
            @Override
            public void onClick(DrawablePosition target) {
                switch (target) {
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
                }
            }
        });

        passwd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Clears the error as soon as the field is touched; returning false lets the view
                // go on handling the touch as usual.
                passwdLayout.setError("");

                return false;
            }
        });

        confPasswd.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                confPasswdLayout.setError("");

                return false;
            }
        });

    }

    /**
     * Creates the loading dialog once and shows it; registering this fragment as its dismiss
     * listener is what makes onDismiss run after the request finishes.
     */
    private void loading() {
        if (loadingDialog == null) {
            loadingDialog = DialogPlus.newDialog(getContext())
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
     * Packs the three reset inputs into the fragment arguments, which survive fragment recreation
     * and are read back in onCreate.
     */
    public static Step3Fragment newInstance(String mdn, int recovertype, String secretCode) {
        Step3Fragment fragment = new Step3Fragment();
        Bundle args = new Bundle();
        args.putString("mdn", mdn);
        args.putInt("recovertype", recovertype);
        args.putString("secretCode", secretCode);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when both fields are filled, Utils.isPasswordValid accepts the password
     * and the confirmation equals it.
     */
    private boolean validateFields() {
        boolean validate = true;
        // Both emptiness checks run before any return, so two empty fields show the M1001 error at
        // the same time.
        if (passwd.getText().toString().isEmpty()) {
            passwdLayout.setError(getActivity().getString(R.string.M1001));
            validate = false;
        } else {
            passwdLayout.setError(null);
        }

        if (confPasswd.getText().toString().isEmpty()) {
            confPasswdLayout.setError(getActivity().getString(R.string.M1001));
            validate = false;
        } else {
            confPasswdLayout.setError(null);
        }

        if (!validate) {
            return false;
        }

        boolean entryValid = true;
        // The password layout is handed to Utils.isPasswordValid along with the text; this result
        // stands unless the mismatch check below sets false.
        entryValid = Utils.isPasswordValid(getContext(), passwd.getText().toString(), passwdLayout);
        // Example: "Abc12345" and "Abc1234" differ, so the confirmation layout shows M10010 and
        // the method returns false whatever the password check returned.
        if (!confPasswd.getText().toString().equals(passwd.getText().toString())) {
            //set error to confPasswdLayout
            confPasswdLayout.setError(getActivity().getString(R.string.M10010));
            entryValid = false;
        } else {
            confPasswdLayout.setError("");
        }

        return entryValid;
    }

    /**
     * Picks fonts by the stored language: the inwi fonts when it is "fr", the Hacen Casablanca
     * fonts for any other value.
     */
    public void changePolices() {
        //pick the fonts for the current language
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

    /**
     * Bound to the finish view's click. The loading dialog must be showing before the call is
     * enqueued, because dismissing it in the callback is what triggers onDismiss.
     */
    @OnClick(R.id.finish)
    public void finish() {
        if (!validateFields()) {
            return;
        }
        Bundle bundle = new Bundle();
        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.logEvent("valider_reinitialisation_mot_de_passe", bundle);

        loading();
        // The new password travels with recovertype and secretCode from the earlier steps, while
        // mdn goes as a separate argument of the reset call.
        ResetPassword resetPassword = new ResetPassword(recovertype, secretCode, passwd.getText().toString());
        Call<ForgotPasswordResponse> resetPwd = HttpClientService.getInstance().getClient(getContext()).resetPassword(mdn, resetPassword);
        resetPwd.enqueue(new Callback<ForgotPasswordResponse>() {

            @Override
            public void onResponse(@NotNull Call<ForgotPasswordResponse> call, @NotNull Response<ForgotPasswordResponse> response) {
                // On success the host is sent to login with the phone number and the new password,
                // before the loading dialog is dismissed.
                if (response.isSuccessful()) {
                    ForgotPasswordResponse resp = response.body();
                    if (listener != null) listener.goLogin(mdn, passwd.getText().toString(), true);
                } else {
                    try {
                        stepHasError = true;
                        // The error body is parsed as GenericError; if Gson yields null, a
                        // placeholder with the INTERNAL_SERVER_ERROR code is used, and a missing
                        // body leaves error as it was.
                        if (response.errorBody() != null) {
                            String errorMessage = response.errorBody().string();
                            error = new Gson().fromJson(errorMessage, GenericError.class);

                            if (error == null){
                                error = new GenericError();
                                error.setCode("INTERNAL_SERVER_ERROR");
                            }
                        }
                    } catch (Exception e) {
                        // A body that cannot be read or parsed still marks the step as failed, so
                        // onDismiss falls back to the generic message when error is null.
                        stepHasError = true;
                    }
                }
                // Dismissing only after the state above is set lets onDismiss see the final
                // outcome.
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }

            }

            @Override
            public void onFailure(@NotNull Call<ForgotPasswordResponse> call, @NotNull Throwable t) {
                // A network failure has no error body, so only the flag is set and onDismiss picks
                // the message from error or the generic one.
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
        // The host activity is cast to OnStepsFragmentInteractionListener; a listener that is
        // already set is kept.
        if (listener == null) {
            listener = (OnStepsFragmentInteractionListener) getActivity();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, mdn and secretCode stay null and recovertype stays 0.
        if (getArguments() != null) {
            this.mdn = getArguments().getString("mdn");
            this.secretCode = getArguments().getString("secretCode");
            this.recovertype = getArguments().getInt("recovertype");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.forgot_password_fragment_step3, container, false);
        // Binding must happen before placing the arrow, adding listeners and setting fonts,
        // because those steps use the bound view fields.
        ButterKnife.bind(this, view);
        // SharedPreferencesUtil.getInstance is called with the context before changePolices reads
        // the language setting.
        SharedPreferencesUtil.getInstance(getContext());
        Utils.placeArrowInfoBull(container, step3Indicator, arrow);

        initFlags();
        initListeners();
        changePolices();
        return view;
    }

    private void initFlags() {
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the listener makes later network callbacks and dismissals skip navigation and
        // keyboard handling.
        listener = null;
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        if (dialog == loadingDialog && listener != null) {
            if(stepHasError && error != null){
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), error.getCode(), getActivity().getString(R.string.internal_server_error)));
            } else{
                if (stepHasError) {
                    displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
                }
            }
            listener.hideKeyboard();
        }
    }
}

/*
 * Runs the first step of a prospect account creation. It shows a read-only e-mail passed in the
 * arguments and asks for a line number and for the terms switch to be on, then posts the line
 * number to the server. The Retrofit callback only records the outcome in shared fields
 * (stepHasError, wsResponse, error, redirectToLogin) and dismisses the loading dialog. That
 * dialog's onDismiss reads those fields to pick a message popup, and closing or dismissing the
 * popup can send the host to login. The host activity must implement
 * OnStepsFragmentInteractionListner, because onAttach casts it.
 */
package ma.inwi.selfcaremobile.fragment.home.create_account;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.kyleduo.switchbutton.SwitchButton;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnClickListener;
import com.orhanobut.dialogplus.OnDismissListener;
import com.orhanobut.dialogplus.ViewHolder;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.GenericWebViewActivity;
import ma.inwi.selfcaremobile.listners.create_account.OnStepsFragmentInteractionListner;
import ma.inwi.selfcaremobile.model.create_account.CreateProspectAccountStep1Body;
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

public class ProspectStep1Fragment extends Fragment implements OnDismissListener {

    public static final String TAG = "ProspectStep1Fragment";
    /**
     * Both come from the arguments in onCreate; password is never shown or validated here and is
     * only forwarded to goToStep2.
     */
    public String email;
    public String password;
    public OnStepsFragmentInteractionListner listner;
    /**
     * Each dialog is built once and then reused; this fragment is the loading dialog's dismiss
     * listener, which is how request results become popups.
     */
    public DialogPlus loadingDialog, wsDialog;
    /**
     * Holds a 2xx body whose code is not the SMS code, and is set to null when the SMS code
     * arrives; onDismiss and checkWsError read it.
     */
    public GeneralResponse wsResponse;
    /**
     * Parsed from the error body of a non-2xx response, and set back to null when the popup's
     * close button is pressed.
     */
    public GenericError error;
    /**
     * True after a non-2xx response or a network failure; reset at the start of each request and
     * on popup close.
     */
    public boolean stepHasError;
    /**
     * Set only for the SEVERAL_ATTEMPTS error code and reset only in onCreate, so each later popup
     * dismissal also calls goLogin.
     */
    public boolean redirectToLogin;
    /**
     * Bound view fields are filled by ButterKnife.bind in onCreateView and set to null by the
     * binding's unbind.
     */
    @BindView(R.id.switch_check_icon)
    public ImageView loginSwitchCheckIcone;
    @BindView(R.id.arrow)
    public RelativeLayout arrow;
    @BindView(R.id.switcher)
    public SwitchButton loginSwitch;
    @BindView(R.id.accept_cgu_label)
    public TextView acceptCguLabel;
    @BindView(R.id.step1_indicator)
    public ImageView step1Indicator;
    @BindView(R.id.validate_step)
    public LinearLayout validateStep;
    @BindView(R.id.create_account_ligne_number_layout)
    public TextInputLayout ligneNumberLayout;
    @BindView(R.id.create_account_ligne_number)
    public EditTextWithClickableDrawable ligneNumberText;
    @BindView(R.id.create_account_step1_email_layout)
    public TextInputLayout emailLayout;
    @BindView(R.id.create_account_step1_email)
    public EditTextWithClickableDrawable emailTxt;
    @BindView(R.id.cgu_error)
    public TextView cguError;

    public ProspectStep1Fragment() {
        // Required empty public constructor
    }

    /**
     * Sets no arguments, so email and password stay null unless the caller adds a bundle.
     */
    public static ProspectStep1Fragment newInstance() {
        return new ProspectStep1Fragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Arguments are optional; without them email stays null and prepareViews shows an empty
        // field.
        if (getArguments() != null) {
            email = getArguments().getString("email");
            password = getArguments().getString("password");

        }

        redirectToLogin = false;

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.create_prospect_account_fragment_step1, container, false);
        // Binding must come first, because initListners and prepareViews both use the bound
        // fields.
        ButterKnife.bind(this, fragmentView);

        initListners();
        prepareViews();
        Utils.placeArrowInfoBull(container, step1Indicator, arrow);
        SharedPreferencesUtil.getInstance(getContext());

        return fragmentView;
    }


    @Override
    public void onAttach(@NotNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface throws ClassCastException here; a listener
        // set before attach is kept.
        if (listner == null) {
            listner = (OnStepsFragmentInteractionListner) getActivity();

        }
    }

    @Override
    public void onDetach() {
        // Cleared on detach, so a late goToStep2 in the response callback is skipped by its null
        // check.
        listner = null;
        super.onDetach();
    }

    /**
     * A stored "fr" picks one font pair and any other value picks another; with no stored language
     * the default fonts stay.
     */
    private void changePolices() {

        if (SharedPreferencesUtil.getValue(getContext(), "language") != null) {

            if (SharedPreferencesUtil.getValue(getContext(), "language").equals("fr")) {
                Utils.changeLayoutFont(getContext(), ligneNumberLayout, "inwi-medium.otf");
                Utils.changeLayoutFont(getContext(), emailLayout, "inwi-medium.otf");
                Utils.changeInputTextFont(getContext(), ligneNumberText, "inwi-light.otf");
                Utils.changeInputTextFont(getContext(), emailTxt, "inwi-light.otf");
            } else {
                Utils.changeLayoutFont(getContext(), ligneNumberLayout, "hacen_casablanca.ttf");
                Utils.changeLayoutFont(getContext(), emailLayout, "hacen_casablanca.ttf");
                Utils.changeInputTextFont(getContext(), ligneNumberText, "hacen_casablanca_light.ttf");
                Utils.changeInputTextFont(getContext(), emailTxt, "hacen_casablanca_light.ttf");
            }
        }

    }

    @SuppressLint("ClickableViewAccessibility")
    private void initListners() {

        // Each toggle only restyles the label; validateStep reads the checked state itself.
        loginSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                prepareSwitch(loginSwitch);
            }
        });

        // Touching a field clears its error; returning false lets the EditText still handle the
        // touch normally.
        emailTxt.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                emailLayout.setError("");
                return false;
            }
        });


        ligneNumberText.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                ligneNumberLayout.setError("");
                return false;
            }
        });

        // Strip spaces typed into the e-mail field
        emailTxt.addTextChangedListener(new TextWatcher() {

            // setText calls this watcher again, and that second pass finds no spaces, so it stops.
            // Example: "a b@c" becomes "ab@c" with the cursor at 4. Because initListners runs
            // before prepareViews, the e-mail from the arguments is also stripped.
            public void afterTextChanged(Editable s) {
                String initial_value = s.toString();
                initial_value = initial_value.replaceAll(" ", "");
                if (!s.toString().equals(initial_value)) {
                    ProspectStep1Fragment.this.emailTxt.setText(initial_value);
                    ProspectStep1Fragment.this.emailTxt.setSelection(initial_value.length());
                }
            }


            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }


            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }
        });

    }

    /**
     * Checked hides the terms error, shows the check icon and turns the label green with the
     * heavier font; unchecked grays it with the light font. A missing language takes the non-"fr"
     * branch, unlike changePolices.
     */
    @SuppressLint("ResourceAsColor")
    private void prepareSwitch(SwitchButton loginSwitch) {
        if ("fr".equals(SharedPreferencesUtil.getValue(getContext(), "language"))) {
            if (loginSwitch.isChecked()) {
                cguError.setVisibility(View.GONE);
                loginSwitchCheckIcone.setVisibility(View.VISIBLE);
                acceptCguLabel.setTextColor(getResources().getColor(R.color.colorLoginSwitchGreen));
                Utils.changeTextviewFont(getContext(), acceptCguLabel, "inwi-medium.otf");
            } else {
                loginSwitchCheckIcone.setVisibility(View.GONE);
                acceptCguLabel.setTextColor(getResources().getColor(R.color.colorLoginSwitchGray));
                Utils.changeTextviewFont(getContext(), acceptCguLabel, "inwi-light.otf");
            }
        } else {
            if (loginSwitch.isChecked()) {
                cguError.setVisibility(View.GONE);
                loginSwitchCheckIcone.setVisibility(View.VISIBLE);
                acceptCguLabel.setTextColor(getResources().getColor(R.color.colorLoginSwitchGreen));
                Utils.changeTextviewFont(getContext(), acceptCguLabel, "hacen_casablanca.ttf");
            } else {
                loginSwitchCheckIcone.setVisibility(View.GONE);
                acceptCguLabel.setTextColor(getResources().getColor(R.color.colorLoginSwitchGray));
                Utils.changeTextviewFont(getContext(), acceptCguLabel, "hacen_casablanca_light.ttf");
            }
        }

    }

    /**
     * The e-mail is filled and then disabled, so the user cannot change it; the terms label is
     * underlined so it reads as a link.
     */
    private void prepareViews() {
        emailTxt.setText(email != null ? email : "");
        emailTxt.setEnabled(false);

        acceptCguLabel.setPaintFlags(acceptCguLabel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        changePolices();

    }

    /**
     * All three checks run even after one fails, so every error shows at once; the request starts
     * only if all pass.
     */
    @OnClick(R.id.validate_step)
    public void validateStep() {

        boolean stepValid = true;

        if (!Utils.validateCreateAccountTextField(
                getContext(),
                ligneNumberText.getText().toString(),
                Config.ValidationFieldsEnum.PHONE,
                ligneNumberLayout))
            stepValid = false;
        else
            ligneNumberLayout.setError("");


        if (!Utils.validateCreateAccountTextField(
                getContext(),
                emailTxt.getText().toString(),
                Config.ValidationFieldsEnum.EMAIL,
                emailLayout))
            stepValid = false;
        else
            emailLayout.setError("");


        if (!loginSwitch.isChecked()) {
            stepValid = false;
            cguError.setVisibility(View.VISIBLE);
        } else {
            cguError.setVisibility(View.GONE);
        }


        if (stepValid) {
            createAccountStep1(ligneNumberText.getText().toString(), emailTxt.getText().toString());
        }

    }

    /**
     * Only the line number and the channel constant are sent; the e-mail is just carried on to
     * goToStep2.
     */
    private void createAccountStep1(String ligneNumber, String email) {

        // Reset before the request so that a failure from an earlier attempt does not affect this
        // one.
        stepHasError = false;

        // Shown before enqueue; its dismissal is what triggers onDismiss and the popup choice.
        loading();

        CreateProspectAccountStep1Body body =
                new CreateProspectAccountStep1Body(ligneNumber, Config.CREATE_ACCOUNT_CANAL);
        Call<GeneralResponse> call
                = HttpClientService
                .getInstance()
                .getClient(getContext())
                .createProspectAccountStep1(body);
        call.enqueue(new Callback<GeneralResponse>() {
            @Override
            public void onResponse(@NotNull Call<GeneralResponse> call, @NotNull Response<GeneralResponse> response) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                if (response.isSuccessful()) {

                    // The code is compared without case against the SUCCESS_CODES_MAP entry for
                    // "CHECK_YOUR_SMS"; a match moves on to step 2 and leaves no popup to show.
                    if (response.body() != null && response.body().getCode() != null &&
                            response.body().getCode().equalsIgnoreCase(Config.SUCCESS_CODES_MAP.get("CHECK_YOUR_SMS"))) {
                        stepHasError = false;
                        wsResponse = null;
                        if (listner != null) listner.goToStep2(true, ligneNumber, email, null, password);
                    } else {
                        // Any other 2xx body is kept for onDismiss. If the body is null,
                        // wsResponse is null with stepHasError false, so no popup appears.
                        stepHasError = false;
                        wsResponse = response.body();
                    }

                } else {

                    // The error body is read as JSON into GenericError; SEVERAL_ATTEMPTS marks
                    // that dismissing the popup must go to login.
                    stepHasError = true;
                    try {
                        if (response.errorBody() != null) {
                            String error = response.errorBody().string();
                            ProspectStep1Fragment.this.error = new Gson().fromJson(error, GenericError.class);

                            if (ProspectStep1Fragment.this.error.getCode().equalsIgnoreCase("SEVERAL_ATTEMPTS"))
                                redirectToLogin = true;
                        }
                    } catch (Exception e) {
                        // A read or parse failure keeps stepHasError true; if error stayed null,
                        // onDismiss falls through to the internal-server-error message.
                        stepHasError = true;
                    }
                }
            }

            @Override
            public void onFailure(@NotNull Call<GeneralResponse> call, @NotNull Throwable t) {
                // A network failure leaves error untouched, so onDismiss shows the
                // internal-server-error message unless an earlier error is still set.
                stepHasError = true;
                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onDismiss(DialogPlus dialog) {
        if (dialog == loadingDialog && getActivity() != null) {
            if (stepHasError && error != null) {
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title), ErrorMessages.manageErrorMessage(
                        getContext(),
                        error.getCode(),
                        getActivity().getString(R.string.M1111)));
            } else if ((!stepHasError && wsResponse != null)) {
                if (wsResponse.getCode() != null) {
                    displayWsDialog(getActivity().getString(R.string.erreur_popup_title),
                            ErrorMessages.manageErrorMessage(
                                    getContext(),
                                    wsResponse.getCode(),
                                    wsResponse.getError()));

                } else
                    displayWsDialog(getActivity().getString(R.string.erreur_popup_title),
                            ErrorMessages.manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
            } else if (stepHasError) {
                displayWsDialog(getActivity().getString(R.string.erreur_popup_title),
                        ErrorMessages.manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
            }

            listner.hideKeyboard();
        }
    }

    /**
     * Not cancelable, so back or an outside tap cannot close it before the response dismisses it.
     */
    private void loading() {
        if (loadingDialog == null) {
            loadingDialog =
                    DialogPlus.newDialog(getContext())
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
     * The first call inflates the layout and builds the dialog; later calls reuse the holder view
     * and only rewrite the title and body. The listeners read the fields when they fire, not when
     * they are built.
     */
    private void displayWsDialog(String title, String body) {


        View view = wsDialog != null ? wsDialog.getHolderView() :
                getActivity()
                        .getLayoutInflater()
                        .inflate(R.layout.ws_popup_information, null);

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

                            // checkWsError reads stepHasError and wsResponse before they are
                            // reset; clearing them first would change which branch it takes.
                            if (view.getId() == R.id.close && wsDialog != null) {
                                wsDialog.dismiss();
                                checkWsError();
                                error = null;
                                stepHasError = false;
                            }
                        }
                    })
                    .setOnDismissListener(new OnDismissListener() {
                        @Override
                        public void onDismiss(DialogPlus dialog) {
                            // Fires on every popup dismissal while the flag is set, passing empty
                            // strings and false.
                            if (redirectToLogin)
                                listner.goLogin("", "", false);
                        }
                    })
                    .create();
        }

        wsDialog.show();
    }


    /**
     * An ACCOUNT_EXISTS code on a 2xx response sends the host to login with the typed line number.
     * Any other case, while attached to an activity, shows the internal-server-error message in
     * the same dialog.
     */
    private void checkWsError() {

        if (!stepHasError && wsResponse != null && "ACCOUNT_EXISTS".equalsIgnoreCase(wsResponse.getCode()))
            listner.goLogin(ligneNumberText.getText().toString(), "", false);

        else if (getActivity() != null)
            displayWsDialog(getActivity().getString(R.string.erreur_popup_title),
                    ErrorMessages.manageErrorMessage(getContext(), "INTERNAL_SERVER_ERROR", getActivity().getString(R.string.internal_server_error)));
    }


    /**
     * Logs the "consulter_cgu" event with an empty bundle, then opens the web view with a URL
     * chosen by language: PARAMETRE_CGU for "fr" and PARAMETRE_CGU_ARAB for any other value,
     * including none.
     */
    @OnClick(R.id.accept_cgu_label)
    public void go_to_cgu() {

        Bundle bundle = new Bundle();

        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(getContext());
        mFirebaseAnalytics.logEvent("consulter_cgu", bundle);

        Intent intent = new Intent(getActivity(), GenericWebViewActivity.class);
        if ("fr".equals(SharedPreferencesUtil.getValue(getContext(), "language"))) {
            intent.putExtra("url", Config.PARAMETRE_CGU);
        } else {
            intent.putExtra("url", Config.PARAMETRE_CGU_ARAB);
        }

        intent.putExtra("title", getActivity().getString(R.string.parametres_cgu));
        // With CLEAR_TOP, an existing GenericWebViewActivity in the task is brought forward and
        // the activities above it are finished.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }


}

/*
 * Collects a phone number and an e-mail, checks both locally and submits them as the first
 * account-creation request. validateStep runs both field checks. Only when both pass does
 * createAccountStep1 build the request with the canal constant and the provider and token from the
 * arguments. A reply with the check-your-SMS code hides the keyboard and hands the number, e-mail
 * and the reply's hash to the host activity. Any other outcome is reduced to an error code and
 * shown as a toast by showError.
 */
package ma.inwi.selfcaremobile.fragment.home.create_account;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.listners.create_account.OnStepsFragmentInteractionListner;
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStep1RequestBody;
import ma.inwi.selfcaremobile.model.create_account.CreateAccountStepResponse;
import ma.inwi.selfcaremobile.model.general.GenericError;
import ma.inwi.selfcaremobile.service.sso.HttpClientService;
import ma.inwi.selfcaremobile.utils.Config;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;
import ma.inwi.selfcaremobile.utils.ErrorMessages;
import ma.inwi.selfcaremobile.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * First step of account creation: the line number and e-mail are sent to inscription/step1, and
 * on "CHECK_YOUR_SMS" the activity moves to Step2Fragment. token, provider and email come from
 * the arguments.
 */
public class Step1Fragment extends Fragment {

    public static final String TAG = "Step1Fragment";
    /**
     * Cast from the host activity in onAttach; a host that does not implement the interface throws
     * ClassCastException there.
     */
    public OnStepsFragmentInteractionListner listner;
    /**
     * Stay null when no arguments are set, and provider and token then go into the request as
     * null.
     */
    public String token, provider, email;
    public TextInputLayout ligneNumberLayout, emailLayout;
    public EditTextWithClickableDrawable ligneNumberText, emailTxt;

    public static Step1Fragment newInstance() {
        return new Step1Fragment();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        listner = (OnStepsFragmentInteractionListner) getActivity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            token = getArguments().getString("token");
            provider = getArguments().getString("provider");
            email = getArguments().getString("email");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fragmentView = inflater.inflate(R.layout.create_account_fragment_step1, container, false);
        ligneNumberLayout = fragmentView.findViewById(R.id.create_account_ligne_number_layout);
        ligneNumberText = fragmentView.findViewById(R.id.create_account_ligne_number);
        emailLayout = fragmentView.findViewById(R.id.create_account_step1_email_layout);
        emailTxt = fragmentView.findViewById(R.id.create_account_step1_email);
        // Prefills the e-mail from the arguments, empty when none was given.
        emailTxt.setText(email != null ? email : "");
        fragmentView.findViewById(R.id.validate_step).setOnClickListener(v -> validateStep());
        return fragmentView;
    }

    public void validateStep() {
        boolean stepValid = Utils.validateCreateAccountTextField(getContext(), ligneNumberText.getText().toString(), Config.ValidationFieldsEnum.PHONE, ligneNumberLayout);
        // &= evaluates the second check even when the first failed, so both fields are validated
        // on every tap.
        stepValid &= Utils.validateCreateAccountTextField(getContext(), emailTxt.getText().toString(), Config.ValidationFieldsEnum.EMAIL, emailLayout);
        if (stepValid)
            createAccountStep1(ligneNumberText.getText().toString(), emailTxt.getText().toString());
    }

    private void createAccountStep1(String mdn, String mail) {
        HttpClientService.getInstance().getClient(getContext())
                .createAccountStep1(new CreateAccountStep1RequestBody(mdn, Config.CREATE_ACCOUNT_CANAL, mail, provider, token))
                .enqueue(new Callback<CreateAccountStepResponse>() {
                    @Override
                    public void onResponse(Call<CreateAccountStepResponse> call, Response<CreateAccountStepResponse> response) {
                        // Starts as the server-error code, so any path that finds no other code
                        // falls back to it.
                        String code = "INTERNAL_SERVER_ERROR";
                        try {
                            if (response.isSuccessful() && response.body() != null) {
                                // The expected code comes from SUCCESS_CODES_MAP and is compared
                                // ignoring case; a missing map entry throws and ends in the catch
                                // below.
                                if (Config.SUCCESS_CODES_MAP.get("CHECK_YOUR_SMS").equalsIgnoreCase(response.body().getCode())) {
                                    listner.hideKeyboard();
                                    // The return skips showError on success.
                                    listner.goToStep2(false, mdn, mail, response.body().getRsHash(), null);
                                    return;
                                }
                                // A successful reply with any other code is shown as that code.
                                code = response.body().getCode();
                            } else if (response.errorBody() != null) {
                                // Error replies are parsed as JSON into GenericError; an
                                // unreadable body or a null result throws and falls to the catch.
                                code = new Gson().fromJson(response.errorBody().string(), GenericError.class).getCode();
                            }
                        } catch (Exception e) {
                            code = "INTERNAL_SERVER_ERROR";
                        }
                        showError(code);
                    }

                    @Override
                    public void onFailure(Call<CreateAccountStepResponse> call, Throwable t) {
                        // Transport failures show the generic server error.
                        showError("INTERNAL_SERVER_ERROR");
                    }
                });
    }

    private void showError(String code) {
        // Skipped once the fragment is detached, because getString needs a context.
        if (getContext() != null)
            Toast.makeText(getContext(), ErrorMessages.manageErrorMessage(getContext(), code, getString(R.string.M1111)), Toast.LENGTH_LONG).show();
    }
}

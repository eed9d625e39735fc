/*
 * Runs the account-creation wizard. On creation it reads the launch extras and records in shared
 * preferences whether this is a prospect flow. It then shows either the regular first step or the
 * prospect first step in the create_account_content container. Step fragments call back through
 * the listener interface (goToStep2, goToStep3, goLogin, hideKeyboard). Each step call builds an
 * argument bundle and shows the matching fragment through Utils.displayFragment, reusing an
 * instance found by tag. Back navigation pops one step at a time and closes the activity when one
 * back-stack entry or none remains.
 */
package ma.inwi.selfcaremobile.activity.create_account;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.login_sso.LoginSSOActivity;
import ma.inwi.selfcaremobile.fragment.home.create_account.ProspectStep1Fragment;
import ma.inwi.selfcaremobile.fragment.home.create_account.ProspectStep2Fragment;
import ma.inwi.selfcaremobile.fragment.home.create_account.Step1Fragment;
import ma.inwi.selfcaremobile.fragment.home.create_account.Step2Fragment;
import ma.inwi.selfcaremobile.fragment.home.create_account.Step3Fragment;
import ma.inwi.selfcaremobile.listners.create_account.OnStepsFragmentInteractionListner;
import ma.inwi.selfcaremobile.utils.SharedPreferencesUtil;
import ma.inwi.selfcaremobile.utils.Utils;

public class CreateAccountActivity extends MainActivity implements OnStepsFragmentInteractionListner {

    @BindView(R.id.logo_eltaRa_ca)
    public ImageView logoEltaRa;
    @BindView(R.id.create_account_title)
    public TextView title;

    /**
     * These fields are filled from the launch extras in getExtras and stay null when an extra is
     * absent.
     */
    public String provider;
    public String token;
    public String email;
    /**
     * This defaults to false when extras are missing or lack the key, which selects the regular
     * flow in onCreate.
     */
    public boolean prospect;
    public String password;


    /**
     * The login screen is started on top without finishing this activity, so pressing back from it
     * returns to the wizard.
     */
    @OnClick(R.id.logo_eltaRa_ca)
    public void redirect_to_login() {
        startActivity(new Intent(CreateAccountActivity.this, LoginSSOActivity.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.activity_create_account);
        // Must come after setContentView so that logoEltaRa and title exist; title is used just
        // below.
        ButterKnife.bind(this);
        // Extras must be read before the branch below, because prospect decides which first step
        // is shown and email, password, token and provider become its arguments.
        getExtras();
        if (!prospect) {
            // The prospect flag is stored as the string "true" or removed entirely, so other code
            // can test for its presence. A regular run therefore clears a flag left over from an
            // earlier prospect run.
            SharedPreferencesUtil.remove(getContext(), "prospect");
            title.setText(getString(R.string.create_account_title));
            displayStep1Fragment();
        } else {
            SharedPreferencesUtil.putString(getContext(), "prospect", "true");
            title.setText(getString(R.string.prospect_client_finish_inscription));
            displayProspectStep1Fragment();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // This logs a screen view on every resume, including a return from the background or from
        // the login screen, not only once per creation.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Creer compte selfcare");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    /* *****************************************  display fragments  **************************************** */

    private void displayProspectStep2Fragment(String rsHash, String email, String mdn) {
        // The lookup by tag reuses an instance already held by the fragment manager, and a new one
        // is created only when none exists. Either way it receives a fresh argument bundle.
        Fragment fragment = (ProspectStep2Fragment) getSupportFragmentManager().findFragmentByTag("ProspectStep2Fragment");
        Bundle bundle = new Bundle();
        bundle.putString("mdn", rsHash);
        bundle.putString("password", mdn);

        if (fragment == null)
            fragment = ProspectStep2Fragment.newInstance();
        fragment.setArguments(bundle);
        Utils.displayFragment(getSupportFragmentManager(), fragment, R.id.create_account_content, "ProspectStep2Fragment");
    }

    /**
     * The prospect first step receives the email and password passed at launch, either of which
     * may be null.
     */
    private void displayProspectStep1Fragment() {
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("password", password);

        Fragment fragment = (ProspectStep1Fragment) getSupportFragmentManager().findFragmentByTag("ProspectStep1Fragment");
        if (fragment == null)
            fragment = ProspectStep1Fragment.newInstance();
        fragment.setArguments(bundle);
        Utils.displayFragment(getSupportFragmentManager(), fragment, R.id.create_account_content, "ProspectStep1Fragment");
    }

    /**
     * The regular first step receives the social-login token, provider and email from the launch
     * extras.
     */
    private void displayStep1Fragment() {
        Bundle bundle = new Bundle();
        bundle.putString("token", token);
        bundle.putString("provider", provider);
        bundle.putString("email", email);

        Fragment fragment = (Step1Fragment) getSupportFragmentManager().findFragmentByTag("Step1Fragment");
        if (fragment == null)
            fragment = Step1Fragment.newInstance();
        fragment.setArguments(bundle);
        Utils.displayFragment(getSupportFragmentManager(), fragment, R.id.create_account_content, "Step1Fragment");
    }

    private void displayStep2Fragment(String rsHash, String email, String mdn) {
        Fragment fragment = (Step2Fragment) getSupportFragmentManager().findFragmentByTag("Step2Fragment");
        Bundle bundle = new Bundle();
        bundle.putString("email", email);
        bundle.putString("mdn", rsHash);
        bundle.putString("rsHash", mdn);

        if (fragment == null)
            fragment = Step2Fragment.newInstance();
        fragment.setArguments(bundle);
        Utils.displayFragment(getSupportFragmentManager(), fragment, R.id.create_account_content, "Step2Fragment");
    }

    private void displayStep3Fragment(String rsHash, String email, String mdn, String code) {
        Bundle bundle = new Bundle();
        bundle.putString("mdn", rsHash);
        bundle.putString("rsHash", code);
        bundle.putString("email", email);
        bundle.putString("smsCode", mdn);

        Fragment fragment = (Step3Fragment) getSupportFragmentManager().findFragmentByTag("Step3Fragment");
        if (fragment == null)
            fragment = Step3Fragment.newInstance();
        fragment.setArguments(bundle);
        Utils.displayFragment(getSupportFragmentManager(), fragment, R.id.create_account_content, "Step3Fragment");
    }

    /*****************************************  interfaces implementation   ********************************************/


    @Override
    public void goLogin(String email, String socialMediaEmail, boolean mergeCompte) {
        Intent intent = new Intent(CreateAccountActivity.this, LoginSSOActivity.class);
        // With CLEAR_TOP, if a login screen is already in the task, the activities above it are
        // cleared rather than a second copy being stacked. This activity also finishes itself just
        // after.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("redirectFromCreateAccount", true);
        intent.putExtra("mdn", email);
        intent.putExtra("password", socialMediaEmail);
        // This extra is added only when true, so in the other case the login screen finds it
        // absent rather than set to false.
        if (mergeCompte)
            intent.putExtra("authentificate", mergeCompte);
        startActivity(intent);
        CreateAccountActivity.this.finish();
    }

    @Override
    public void goToStep2(boolean prospect, String rsHash, String mdn, String email, String socialMediaEmail) {
        // This routes on the flag passed by the calling fragment, not on the activity's own
        // prospect field.
        if (!prospect)
            displayStep2Fragment(rsHash, mdn, email);
        else
            displayProspectStep2Fragment(rsHash, mdn, socialMediaEmail);

    }

    @Override
    public void goToStep3(String rsHash, String mdn, String email, String code) {
        displayStep3Fragment(rsHash, mdn, email, code);
    }

    @Override
    public void hideKeyboard() {
        // getCurrentFocus returns null when no view has focus; then there is no window token to
        // use and nothing is done.
        View view = CreateAccountActivity.this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // With more than one back-stack entry, back returns to the previous step. With one entry
        // or none the activity finishes, instead of popping the last entry and leaving the
        // container empty.
        if (fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        } else
            finish();
    }

    private void getExtras() {
        Intent intent = getIntent();
        // getExtras is null when the activity was launched with none, and the fields then keep
        // their defaults. getBoolean also yields false for a missing "prospect" key.
        if (intent != null && intent.getExtras() != null) {
            Bundle bundle = intent.getExtras();
            provider = bundle.getString("provider");
            token = bundle.getString("token");
            email = bundle.getString("email");
            password = bundle.getString("password");
            prospect = bundle.getBoolean("prospect");
        }
    }
}

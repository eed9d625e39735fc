/*
 * Runs a forgotten-password flow as three step fragments shown in turn in one container, then
 * hands over to the SSO login screen. onCreate reads an optional login from the intent, defaults
 * it to an empty string and shows step 1. The steps call back through
 * OnStepsFragmentInteractionListener to move to step 2 or 3, passing the number, received code and
 * password, and finally call goLogin. Each step is looked up by tag first, so a fragment the
 * manager already holds is shown again rather than rebuilt.
 */
package ma.inwi.selfcaremobile.activity.forgot_password;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.firebase.analytics.FirebaseAnalytics;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.activity.MainActivity;
import ma.inwi.selfcaremobile.activity.login_sso.LoginSSOActivity;
import ma.inwi.selfcaremobile.fragment.home.forgot_password.OnStepsFragmentInteractionListener;
import ma.inwi.selfcaremobile.fragment.home.forgot_password.Step1Fragment;
import ma.inwi.selfcaremobile.fragment.home.forgot_password.Step2Fragment;
import ma.inwi.selfcaremobile.fragment.home.forgot_password.Step3Fragment;
import ma.inwi.selfcaremobile.utils.Utils;

public class ForgotPasswordActivity extends MainActivity implements OnStepsFragmentInteractionListener {

    @BindView(R.id.logo_eltaRa_fp)
    public ImageView logoEltaRa;
    /**
     * Value of the "login" extra; after onCreate it is never null, because a missing value becomes
     * an empty string.
     */
    public String loginName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        updateLocal();
        setContentView(R.layout.forgot_password_activity);
        ButterKnife.bind(this);
        getExtras();
        handleAppLinks();

        // Ensures Step1Fragment.newInstance gets "" rather than null when no login extra was sent.
        if(loginName == null) loginName = "";

        displayStep1Fragment();
    }

    private void handleAppLinks() {
        Intent appLinkIntent = getIntent();
        String appLinkAction = appLinkIntent.getAction();
        Uri appLinkData = appLinkIntent.getData();
    }
    private void displayStep1Fragment() {
        Step1Fragment step1Fragment = (Step1Fragment) getSupportFragmentManager().findFragmentByTag("ForgotPasswordStep1Fragment");
        if(step1Fragment == null)
            step1Fragment = Step1Fragment.newInstance(loginName);
        Utils.displayFragment(getSupportFragmentManager(), step1Fragment, R.id.change_password_content, "ForgotPasswordStep1Fragment");
    }

    private void displayStep2Fragment(String mdn, int code_recu, String password) {
        Step2Fragment step2Fragment = (Step2Fragment) getSupportFragmentManager().findFragmentByTag("ForgotPasswordStep2Fragment");
        // When a step 2 fragment already exists under this tag, it is shown as is and the new mdn,
        // code and password are not passed to it; step 3 behaves the same way.
        if(step2Fragment == null)
            step2Fragment  = Step2Fragment.newInstance(mdn, code_recu, password);
        Utils.displayFragment(getSupportFragmentManager(), step2Fragment, R.id.change_password_content, "ForgotPasswordStep2Fragment");
    }

    private void displayStep3Fragment(String mdn, int code_recu, String password) {
        Step3Fragment step3Fragment = (Step3Fragment) getSupportFragmentManager().findFragmentByTag("ForgotPasswordStep3Fragment");
        if(step3Fragment == null)
            step3Fragment  = Step3Fragment.newInstance(mdn, code_recu, password);
        Utils.displayFragment(getSupportFragmentManager(), step3Fragment, R.id.change_password_content, "ForgotPasswordStep3Fragment");
    }

    private void getExtras() {
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null)
            loginName = intent.getExtras().getString("login");
    }

    @Override
    public void onResume() {
        super.onResume();
        Bundle bundle = new Bundle();
        // Runs on every return to the foreground, so a screen view is logged each time and not
        // only on creation.
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "Mot de passe oublie");
        FirebaseAnalytics.getInstance(this).logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void hideKeyboard() {
        Utils.hideKeyboard(this);
    }

    @Override
    public void goToStep2(String mdn, int code_recu, String password) {
        displayStep2Fragment(mdn, code_recu, password);
    }

    @Override
    public void goToStep3(String mdn, int code_recu, String password) {
        displayStep3Fragment(mdn, code_recu, password);
    }

    @Override
    public void goLogin(String mdn, String password, boolean authenticate) {
        Intent intent = new Intent(this, LoginSSOActivity.class);
        // CLEAR_TOP brings back a login activity already in the task and removes the activities
        // above it, instead of adding another copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("redirectFromResetPassword", true);
        intent.putExtra("mdn", mdn);
        intent.putExtra("password", password);

        // The "authentificate" extra is added only when true, so otherwise the login screen finds
        // it absent rather than false.
        if(authenticate)
            intent.putExtra("authentificate", authenticate);

        startActivity(intent);
        // Finishing removes this flow, so going back from the login screen does not return here.
        finish();
    }

    //back button
    @Override
    public void onBackPressed() {
        FragmentManager fm = getSupportFragmentManager();
        // Pops back to the previous step while more than one back-stack entry exists; with one
        // entry or none, the whole activity closes.
        if(fm.getBackStackEntryCount() > 1) {
            fm.popBackStackImmediate();
        } else
        {
            finish();
        }
    }

    @OnClick(R.id.logo_eltaRa_fp)
    public void redirect_to_login() {
        Intent intent = new Intent(this, LoginSSOActivity.class);
        startActivity(intent);
        finish();
    }
}

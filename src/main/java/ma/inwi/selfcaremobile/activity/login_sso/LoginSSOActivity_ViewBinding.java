/*
 * Binds the login screen. It looks up the text fields, input layouts, switches and buttons in a
 * root view, stores them in LoginSSOActivity's fields, and routes taps on five views to
 * resetPassword, login, loginGuest, loginTouchId and createAccount through ButterKnife's
 * debouncing listener. Every lookup is required, so a missing id or a view of another class makes
 * the constructor throw. The tapped views are kept here so that unbind can take their listeners
 * off after clearing the activity fields. unbind works only once.
 */
package ma.inwi.selfcaremobile.activity.login_sso;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.kyleduo.switchbutton.SwitchButton;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class LoginSSOActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity; null marks the binding as cleared.
   */
  public LoginSSOActivity target;

  /**
   * Each View field keeps one view that got a click listener, so unbind can detach it.
   */
  public View viewForgotPassword;

  public View viewLoginLayout;

  public View viewLoginGuest;

  public View viewLoginTouchId;

  public View viewSigninLayout;

  @UiThread
  public LoginSSOActivity_ViewBinding(LoginSSOActivity target) {
    // Searches the decor view, so the activity's content view must already be set before this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSSOActivity_ViewBinding(final LoginSSOActivity target, View source) {
    // Set before the lookups so that unbind has the activity to clear.
    this.target = target;

    View view;
    // Plain display views are looked up and cast in one call, with no listener.
    target.seConnecter = Utils.findRequiredViewAsType(source, R.id.login_se_connecter, "field 'seConnecter'", TextView.class);
    target.createAccount = Utils.findRequiredViewAsType(source, R.id.login_create_account, "field 'createAccount'", TextView.class);
    // Fetched untyped because the same view fills the forgotPassword field and routes taps to
    // resetPassword; castView then throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.login_forgot_password, "field 'forgotPassword' and method 'resetPassword'");
    target.forgotPassword = Utils.castView(view, R.id.login_forgot_password, "field 'forgotPassword'", TextView.class);
    viewForgotPassword = view;
    // The debouncing listener drops rapid repeat taps, so resetPassword is not run twice by a fast
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resetPassword();
      }
    });
    target.rememberMeText = Utils.findRequiredViewAsType(source, R.id.login_remember_me_text, "field 'rememberMeText'", TextView.class);
    target.loginInputLayout = Utils.findRequiredViewAsType(source, R.id.login_login_input_layout, "field 'loginInputLayout'", TextInputLayout.class);
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.login_password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    // The two input texts must be EditTextWithClickableDrawable in the layout, not a plain
    // EditText, or the cast fails.
    target.loginInputText = Utils.findRequiredViewAsType(source, R.id.login_login_input_text, "field 'loginInputText'", EditTextWithClickableDrawable.class);
    target.passwordInputText = Utils.findRequiredViewAsType(source, R.id.login_password_input_text, "field 'passwordInputText'", EditTextWithClickableDrawable.class);
    target.loginSwitch = Utils.findRequiredViewAsType(source, R.id.login_switch, "field 'loginSwitch'", SwitchButton.class);
    target.loginSwitchCheckIcone = Utils.findRequiredViewAsType(source, R.id.login_switch_check_icon, "field 'loginSwitchCheckIcone'", ImageView.class);
    target.loginRememberMeLayout = Utils.findRequiredViewAsType(source, R.id.login_remember_me_layout, "field 'loginRememberMeLayout'", LinearLayout.class);
    // The login layout, the guest entry and the touch-id entry each fill a LinearLayout field and
    // call the activity method of the same name.
    view = Utils.findRequiredView(source, R.id.login_login_layout, "field 'layoutLogin' and method 'login'");
    target.layoutLogin = Utils.castView(view, R.id.login_login_layout, "field 'layoutLogin'", LinearLayout.class);
    viewLoginLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.login();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_guest, "field 'loginGuest' and method 'loginGuest'");
    target.loginGuest = Utils.castView(view, R.id.login_guest, "field 'loginGuest'", LinearLayout.class);
    viewLoginGuest = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginGuest();
      }
    });
    view = Utils.findRequiredView(source, R.id.login_touch_id, "field 'loginTouchId' and method 'loginTouchId'");
    target.loginTouchId = Utils.castView(view, R.id.login_touch_id, "field 'loginTouchId'", LinearLayout.class);
    viewLoginTouchId = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.loginTouchId();
      }
    });
    // The language switch and its two labels get no listener here.
    target.languageSwitch = Utils.findRequiredViewAsType(source, R.id.language_chooser_switch, "field 'languageSwitch'", SwitchButton.class);
    target.francaisTextView = Utils.findRequiredViewAsType(source, R.id.language_chooser_francais, "field 'francaisTextView'", TextView.class);
    target.arabeTextView = Utils.findRequiredViewAsType(source, R.id.language_chooser_arabe, "field 'arabeTextView'", TextView.class);
    // createAccount here is the activity's method, separate from the TextView field of the same
    // name set above. The sign-in layout itself is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.login_singin_layout, "method 'createAccount'");
    viewSigninLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.createAccount();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginSSOActivity target = this.target;
    // The field is nulled right after this check, so a repeated call throws here instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, every view field the constructor set on the activity is null.
    target.seConnecter = null;
    target.createAccount = null;
    target.forgotPassword = null;
    target.rememberMeText = null;
    target.loginInputLayout = null;
    target.passwordInputLayout = null;
    target.loginInputText = null;
    target.passwordInputText = null;
    target.loginSwitch = null;
    target.loginSwitchCheckIcone = null;
    target.loginRememberMeLayout = null;
    target.layoutLogin = null;
    target.loginGuest = null;
    target.loginTouchId = null;
    target.languageSwitch = null;
    target.francaisTextView = null;
    target.arabeTextView = null;

    // Removing each listener frees the activity captured by the anonymous listener, including the
    // one on the sign-in layout that has no activity field.
    viewForgotPassword.setOnClickListener(null);
    viewForgotPassword = null;
    viewLoginLayout.setOnClickListener(null);
    viewLoginLayout = null;
    viewLoginGuest.setOnClickListener(null);
    viewLoginGuest = null;
    viewLoginTouchId.setOnClickListener(null);
    viewLoginTouchId = null;
    viewSigninLayout.setOnClickListener(null);
    viewSigninLayout = null;
  }
}

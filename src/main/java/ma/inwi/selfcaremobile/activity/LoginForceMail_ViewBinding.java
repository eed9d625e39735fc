/*
 * Connects LoginForceMail's two bound fields and its valider click handler to views in the layout.
 * The one-argument constructor uses the window's decor view as the root. The two-argument one
 * looks each view up by id, assigns it to the target and wires a debounced click on the finish
 * layout. unbind clears the fields and the listener, and may run only once.
 */
package ma.inwi.selfcaremobile.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class LoginForceMail_ViewBinding implements Unbinder {
  public LoginForceMail target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  public View view7f0a0218;

  @UiThread
  public LoginForceMail_ViewBinding(LoginForceMail target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginForceMail_ViewBinding(final LoginForceMail target, View source) {
    this.target = target;

    View view;
    // Checks that the view exists and has the given type; the description string names the field
    // in the failure message.
    target.loginEmailError = Utils.findRequiredViewAsType(source, R.id.login_email_input_layout, "field 'loginEmailError'", TextInputLayout.class);
    target.LoginMailText = Utils.findRequiredViewAsType(source, R.id.login_email_input_text, "field 'LoginMailText'", EditTextWithClickableDrawable.class);
    view = Utils.findRequiredView(source, R.id.force_mail_terminer_layout, "method 'valider'");
    view7f0a0218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.valider();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginForceMail target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEmailError = null;
    target.LoginMailText = null;

    view7f0a0218.setOnClickListener(null);
    view7f0a0218 = null;
  }
}

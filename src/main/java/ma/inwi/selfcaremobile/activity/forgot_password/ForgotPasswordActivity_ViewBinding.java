/*
 * Looks up ForgotPasswordActivity's logo view by id under the given root and attaches a debounced
 * listener that calls redirect_to_login.
 */
package ma.inwi.selfcaremobile.activity.forgot_password;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

/**
 * Binds logoEltaRa and its click handler for ForgotPasswordActivity; unbind() clears both.
 */
public class ForgotPasswordActivity_ViewBinding implements Unbinder {
  public ForgotPasswordActivity target;

  public View viewLogoEltaRa;

  @UiThread
  public ForgotPasswordActivity_ViewBinding(ForgotPasswordActivity target) {
    // The one-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ForgotPasswordActivity_ViewBinding(final ForgotPasswordActivity target, View source) {
    this.target = target;

    View view;
    // Looked up once because the same view is both the field and the click target; a missing id
    // throws here with the quoted description.
    view = Utils.findRequiredView(source, R.id.logo_eltaRa_fp, "field 'logoEltaRa' and method 'redirect_to_login'");
    target.logoEltaRa = Utils.castView(view, R.id.logo_eltaRa_fp, "field 'logoEltaRa'", ImageView.class);
    viewLogoEltaRa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.redirect_to_login();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ForgotPasswordActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoEltaRa = null;

    viewLogoEltaRa.setOnClickListener(null);
    viewLogoEltaRa = null;
  }
}

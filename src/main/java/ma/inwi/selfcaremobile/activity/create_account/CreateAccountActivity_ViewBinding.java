/*
 * Binds CreateAccountActivity's views with ButterKnife. The constructor finds the logo and title
 * in the given root view and writes them into the activity's fields. It also attaches a debounced
 * click listener to the logo that calls redirect_to_login. unbind reverses this by clearing the
 * fields and the listener, and it may be called only once.
 */
package ma.inwi.selfcaremobile.activity.create_account;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class CreateAccountActivity_ViewBinding implements Unbinder {
  public CreateAccountActivity target;

  public View viewLogoEltaRa;

  @UiThread
  public CreateAccountActivity_ViewBinding(CreateAccountActivity target) {
    // This form uses the window's decor view as the root, so it only finds the views after
    // setContentView has run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateAccountActivity_ViewBinding(final CreateAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.logo_eltaRa_ca, "field 'logoEltaRa' and method 'redirect_to_login'");
    target.logoEltaRa = Utils.castView(view, R.id.logo_eltaRa_ca, "field 'logoEltaRa'", ImageView.class);
    viewLogoEltaRa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.redirect_to_login();
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.create_account_title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateAccountActivity target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.logoEltaRa = null;
    target.title = null;

    viewLogoEltaRa.setOnClickListener(null);
    viewLogoEltaRa = null;
  }
}

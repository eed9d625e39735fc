/*
 * Binds FirstLoginAdsl's annotated fields to the views of its layout and routes the submit
 * container's clicks to valider; ButterKnife.bind in onCreate creates it. The constructor fills
 * the activity's fields, and unbind clears them and detaches the click listener, after which the
 * binding cannot be used again.
 */
package ma.inwi.selfcaremobile.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class FirstLoginAdsl_ViewBinding implements Unbinder {
  /**
   * Kept so that unbind can clear the activity's fields; it becomes null after unbind.
   */
  public FirstLoginAdsl target;

  /**
   * Kept only so that unbind can remove the click listener it installed.
   */
  public View terminerView;

  @UiThread
  public FirstLoginAdsl_ViewBinding(FirstLoginAdsl target) {
    // Uses the window's decor view as the search root, so any view in the content layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FirstLoginAdsl_ViewBinding(final FirstLoginAdsl target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has the wrong type, and the message
    // names the field.
    target.passwordInputLayout = Utils.findRequiredViewAsType(source, R.id.first_login_password_input_layout, "field 'passwordInputLayout'", TextInputLayout.class);
    target.passwordInputText = Utils.findRequiredViewAsType(source, R.id.first_login_password_input_text, "field 'passwordInputText'", EditTextWithClickableDrawable.class);
    target.confirmerPasswordInputLayout = Utils.findRequiredViewAsType(source, R.id.first_login_confirmer_password_input_layout, "field 'confirmerPasswordInputLayout'", TextInputLayout.class);
    target.confirmerPasswordInputText = Utils.findRequiredViewAsType(source, R.id.first_login_confirmer_password_input_text, "field 'confirmerPasswordInputText'", EditTextWithClickableDrawable.class);
    target.emailInputLayout = Utils.findRequiredViewAsType(source, R.id.first_login_email_input_layout, "field 'emailInputLayout'", TextInputLayout.class);
    target.emailInputText = Utils.findRequiredViewAsType(source, R.id.first_login_email_input_text, "field 'emailInputText'", EditTextWithClickableDrawable.class);
    view = Utils.findRequiredView(source, R.id.first_login_terminer_layout, "field 'terminer' and method 'valider'");
    target.terminer = Utils.castView(view, R.id.first_login_terminer_layout, "field 'terminer'", LinearLayout.class);
    terminerView = view;
    // The debouncing listener drops rapid repeated taps, so one double tap does not call valider
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.valider();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FirstLoginAdsl target = this.target;
    // A second unbind fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.passwordInputLayout = null;
    target.passwordInputText = null;
    target.confirmerPasswordInputLayout = null;
    target.confirmerPasswordInputText = null;
    target.emailInputLayout = null;
    target.emailInputText = null;
    target.terminer = null;

    // Detaches the listener so that a later tap does not call valider on the unbound activity.
    terminerView.setOnClickListener(null);
    terminerView = null;
  }
}

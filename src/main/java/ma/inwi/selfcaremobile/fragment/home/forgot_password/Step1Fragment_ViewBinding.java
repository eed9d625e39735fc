/*
 * Binds Step1Fragment's annotated view fields to views found in an inflated layout and wires the
 * validate button to validateStep1, then undoes all of it in unbind. The constructor runs on the
 * UI thread after inflation; a required view missing from the layout, or of another type, makes it
 * throw at once rather than leave a null field.
 */
package ma.inwi.selfcaremobile.fragment.home.forgot_password;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class Step1Fragment_ViewBinding implements Unbinder {
  private Step1Fragment target;

  /**
   * Kept so unbind can detach the click listener from the same view it was set on.
   */
  private View validateStepClickable;

  @UiThread
  public Step1Fragment_ViewBinding(final Step1Fragment target, View source) {
    this.target = target;

    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", RelativeLayout.class);
    target.step1Indicator = Utils.findRequiredViewAsType(source, R.id.step1_indicator, "field 'step1Indicator'", ImageView.class);
    View view;
    // validate_step is looked up once and serves both as the field and as the click source, so its
    // error message names both.
    view = Utils.findRequiredView(source, R.id.validate_step, "field 'validateStep' and method 'validateStep1'");
    target.validateStep = Utils.castView(view, R.id.validate_step, "field 'validateStep'", LinearLayout.class);
    validateStepClickable = view;
    // DebouncingOnClickListener drops repeated clicks that arrive before the first has been
    // handled, so a quick double tap does not start two network calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateStep1();
      }
    });
    target.recoveryInputsLayout = Utils.findRequiredViewAsType(source, R.id.recovery_inputs, "field 'recoveryInputsLayout'", LinearLayout.class);
    target.login = Utils.findRequiredViewAsType(source, R.id.login, "field 'login'", TextInputLayout.class);
    target.loginText = Utils.findRequiredViewAsType(source, R.id.forgot_password_ligne_number, "field 'loginText'", EditTextWithClickableDrawable.class);
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.radiogroup, "field 'radioGroup'", RadioGroup.class);
    target.contactNumberRb = Utils.findRequiredViewAsType(source, R.id.contact_number_rb, "field 'contactNumberRb'", RadioButton.class);
    target.phoneNumberRb = Utils.findRequiredViewAsType(source, R.id.phone_number_rb, "field 'phoneNumberRb'", RadioButton.class);
    target.emailRb = Utils.findRequiredViewAsType(source, R.id.email_rb, "field 'emailRb'", RadioButton.class);
    target.recoveryInputsError = Utils.findRequiredViewAsType(source, R.id.recovery_inputs_error, "field 'recoveryInputsError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Step1Fragment target = this.target;
    // Bindings can be cleared only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.arrow = null;
    target.step1Indicator = null;
    target.validateStep = null;
    target.recoveryInputsLayout = null;
    target.login = null;
    target.loginText = null;
    target.radioGroup = null;
    target.contactNumberRb = null;
    target.phoneNumberRb = null;
    target.emailRb = null;
    target.recoveryInputsError = null;

    // Removing the listener stops the view from calling back into a fragment whose view fields are
    // now null.
    validateStepClickable.setOnClickListener(null);
    validateStepClickable = null;
  }
}

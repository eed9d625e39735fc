/*
 * Binds Step2Fragment's fields to views found by id in the inflated layout and wires the validate
 * and resend views to validateStep2 and resendSms through debounced click listeners. unbind
 * reverses this by nulling the fields and detaching the listeners, and it may run only once per
 * binding.
 */
package ma.inwi.selfcaremobile.fragment.home.create_account;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public class Step2Fragment_ViewBinding implements Unbinder {
  public Step2Fragment target;

  public View validateStepView;

  public View resendSmsView;

  /**
   * Each lookup throws if the id is missing or the view has the wrong type. The validate and
   * resend views are kept so unbind can remove their listeners.
   */
  @UiThread
  public Step2Fragment_ViewBinding(final Step2Fragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.validate_step, "field 'validate' and method 'validateStep2'");
    target.validate = Utils.castView(view, R.id.validate_step, "field 'validate'", LinearLayout.class);
    validateStepView = view;
    // The debouncing listener ignores repeat clicks in quick succession, which limits duplicate
    // step-2 requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validateStep2();
      }
    });
    target.activationCodeTxt = Utils.findRequiredViewAsType(source, R.id.create_account_step2_code_activation, "field 'activationCodeTxt'", EditTextWithClickableDrawable.class);
    target.activationCodeLayout = Utils.findRequiredViewAsType(source, R.id.create_account_step2_code_activation_layout, "field 'activationCodeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.resend_sms, "field 'resendSms' and method 'resendSms'");
    target.resendSms = Utils.castView(view, R.id.resend_sms, "field 'resendSms'", TextView.class);
    resendSmsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.resendSms();
      }
    });
    target.step2Indicator = Utils.findRequiredViewAsType(source, R.id.step2_indicator, "field 'step2Indicator'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Step2Fragment target = this.target;
    // A second unbind throws, because target was nulled by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.validate = null;
    target.activationCodeTxt = null;
    target.activationCodeLayout = null;
    target.resendSms = null;
    target.step2Indicator = null;
    target.arrow = null;

    // Removing the listeners drops their references to the fragment once the views are released.
    validateStepView.setOnClickListener(null);
    validateStepView = null;
    resendSmsView.setOnClickListener(null);
    resendSmsView = null;
  }
}

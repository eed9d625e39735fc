/*
 * Connects ProspectStep1Fragment's annotated fields to views found by id under the given root, and
 * wires the terms label and the validate button to go_to_cgu and validateStep. unbind undoes this:
 * it sets the fields to null and removes the two click listeners.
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
import com.kyleduo.switchbutton.SwitchButton;

import ma.inwi.selfcaremobile.R;
import ma.inwi.selfcaremobile.utils.EditTextWithClickableDrawable;

public class ProspectStep1Fragment_ViewBinding implements Unbinder {
  public ProspectStep1Fragment target;

  /**
   * Keeps the two clickable views so that unbind can remove their listeners after the target's
   * fields are cleared.
   */
  public View acceptCguLabelView;

  public View validateStepView;

  @UiThread
  public ProspectStep1Fragment_ViewBinding(final ProspectStep1Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted text names the field in that exception message.
    target.loginSwitchCheckIcone = Utils.findRequiredViewAsType(source, R.id.switch_check_icon, "field 'loginSwitchCheckIcone'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", RelativeLayout.class);
    target.loginSwitch = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'loginSwitch'", SwitchButton.class);
    // Found and cast in two steps because this one view serves both a field and a click method.
    view = Utils.findRequiredView(source, R.id.accept_cgu_label, "field 'acceptCguLabel' and method 'go_to_cgu'");
    target.acceptCguLabel = Utils.castView(view, R.id.accept_cgu_label, "field 'acceptCguLabel'", TextView.class);
    acceptCguLabelView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a double tap does not call go_to_cgu twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.go_to_cgu();
      }
    });
    target.step1Indicator = Utils.findRequiredViewAsType(source, R.id.step1_indicator, "field 'step1Indicator'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.validate_step, "field 'validateStep' and method 'validateStep'");
    target.validateStep = Utils.castView(view, R.id.validate_step, "field 'validateStep'", LinearLayout.class);
    validateStepView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.validateStep();
      }
    });
    target.ligneNumberLayout = Utils.findRequiredViewAsType(source, R.id.create_account_ligne_number_layout, "field 'ligneNumberLayout'", TextInputLayout.class);
    target.ligneNumberText = Utils.findRequiredViewAsType(source, R.id.create_account_ligne_number, "field 'ligneNumberText'", EditTextWithClickableDrawable.class);
    target.emailLayout = Utils.findRequiredViewAsType(source, R.id.create_account_step1_email_layout, "field 'emailLayout'", TextInputLayout.class);
    target.emailTxt = Utils.findRequiredViewAsType(source, R.id.create_account_step1_email, "field 'emailTxt'", EditTextWithClickableDrawable.class);
    target.cguError = Utils.findRequiredViewAsType(source, R.id.cgu_error, "field 'cguError'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProspectStep1Fragment target = this.target;
    // A second unbind throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginSwitchCheckIcone = null;
    target.arrow = null;
    target.loginSwitch = null;
    target.acceptCguLabel = null;
    target.step1Indicator = null;
    target.validateStep = null;
    target.ligneNumberLayout = null;
    target.ligneNumberText = null;
    target.emailLayout = null;
    target.emailTxt = null;
    target.cguError = null;

    // Removing the listeners stops the views from keeping a reference to the fragment through the
    // click callbacks.
    acceptCguLabelView.setOnClickListener(null);
    acceptCguLabelView = null;
    validateStepView.setOnClickListener(null);
    validateStepView = null;
  }
}

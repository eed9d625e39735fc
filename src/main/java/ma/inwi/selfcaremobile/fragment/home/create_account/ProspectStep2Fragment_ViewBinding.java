/*
 * Connects ProspectStep2Fragment's view fields and click handlers to the views of its inflated
 * layout, and undoes this in unbind. The constructor looks up each view by id, casts it and stores
 * it in the fragment. The two clickable views get listeners that forward to validateStep2 and
 * resendSms, and are also kept here so unbind can remove those listeners after nulling the
 * fragment fields.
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

public class ProspectStep2Fragment_ViewBinding implements Unbinder {
  private ProspectStep2Fragment target;

  /**
   * The validate and resend views, kept only so unbind can remove their click listeners.
   */
  private View view2131363251;

  private View view2131362902;

  @UiThread
  public ProspectStep2Fragment_ViewBinding(final ProspectStep2Fragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.validate_step, "field 'validate' and method 'validateStep2'");
    target.validate = Utils.castView(view, R.id.validate_step, "field 'validate'", LinearLayout.class);
    view2131363251 = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not send two step-2
    // requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.validateStep2();
      }
    });
    target.activationCodeTxt = Utils.findRequiredViewAsType(source, R.id.create_account_step2_code_activation, "field 'activationCodeTxt'", EditTextWithClickableDrawable.class);
    target.activationCodeLayout = Utils.findRequiredViewAsType(source, R.id.create_account_step2_code_activation_layout, "field 'activationCodeLayout'", TextInputLayout.class);
    view = Utils.findRequiredView(source, R.id.resend_sms, "field 'resendSms' and method 'resendSms'");
    target.resendSms = Utils.castView(view, R.id.resend_sms, "field 'resendSms'", TextView.class);
    view2131362902 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.resendSms();
      }
    });
    target.step2Indicator = Utils.findRequiredViewAsType(source, R.id.step2_indicator, "field 'step2Indicator'", ImageView.class);
    target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProspectStep2Fragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.validate = null;
    target.activationCodeTxt = null;
    target.activationCodeLayout = null;
    target.resendSms = null;
    target.step2Indicator = null;
    target.arrow = null;

    // Removing the listeners stops clicks from reaching a fragment whose view fields are now null.
    view2131363251.setOnClickListener(null);
    view2131363251 = null;
    view2131362902.setOnClickListener(null);
    view2131362902 = null;
  }
}

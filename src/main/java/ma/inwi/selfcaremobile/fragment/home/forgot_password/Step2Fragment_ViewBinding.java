/*
 * Binds the Step2Fragment fields to views found by id in the inflated layout, and sends clicks on
 * validate_step and resend_code to validateStep and resendCode. unbind undoes this by nulling the
 * fragment fields and removing both click listeners; a second call throws IllegalStateException.
 */
package ma.inwi.selfcaremobile.fragment.home.forgot_password;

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

    /**
     * Holds the clicked views so unbind can remove their listeners after the fragment's fields
     * have been cleared.
     */
    public View view7f0a05b3;

    public View view7f0a0454;

    @UiThread
    public Step2Fragment_ViewBinding(final Step2Fragment target, View source) {
        this.target = target;

        View view;
        target.arrow = Utils.findRequiredViewAsType(source, R.id.arrow, "field 'arrow'", RelativeLayout.class);
        target.step2Indicator = Utils.findRequiredViewAsType(source, R.id.step2_indicator, "field 'step2Indicator'", ImageView.class);
        // One lookup serves both the field and the click handler; the description names both so a
        // missing view gives a clear failure.
        view = Utils.findRequiredView(source, R.id.validate_step, "field 'validateStep' and method 'validateStep'");
        target.validateStep = Utils.castView(view, R.id.validate_step, "field 'validateStep'", LinearLayout.class);
        view7f0a05b3 = view;
        // DebouncingOnClickListener ignores quick repeat clicks, which keeps a double tap from
        // sending two verify requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.validateStep();
            }
        });
        target.activationCodeLayout = Utils.findRequiredViewAsType(source, R.id.activation_code_layout, "field 'activationCodeLayout'", TextInputLayout.class);
        target.activationCodeTxt = Utils.findRequiredViewAsType(source, R.id.activation_code, "field 'activationCodeTxt'", EditTextWithClickableDrawable.class);
        view = Utils.findRequiredView(source, R.id.resend_code, "field 'resendCode' and method 'resendCode'");
        target.resendCode = Utils.castView(view, R.id.resend_code, "field 'resendCode'", TextView.class);
        view7f0a0454 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.resendCode();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Step2Fragment target = this.target;
        // Guards against a second unbind, which would otherwise fail on the nulled view fields
        // below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.arrow = null;
        target.step2Indicator = null;
        target.validateStep = null;
        target.activationCodeLayout = null;
        target.activationCodeTxt = null;
        target.resendCode = null;

        // Removing the listeners breaks the link from the views back to the fragment's methods.
        view7f0a05b3.setOnClickListener(null);
        view7f0a05b3 = null;
        view7f0a0454.setOnClickListener(null);
        view7f0a0454 = null;
    }
}

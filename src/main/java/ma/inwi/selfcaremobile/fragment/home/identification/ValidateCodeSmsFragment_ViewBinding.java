/*
 * Connects ValidateCodeSmsFragment to its inflated layout. The constructor finds each required
 * view by id, stores it in the fragment's matching field, and routes clicks on validate and
 * resend_code to the fragment's validate and resend_code_sms methods. unbind reverses all of this.
 * The two clicked views are also kept in this object so unbind can remove their listeners.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ma.inwi.selfcaremobile.R;

public class ValidateCodeSmsFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the binding as already released.
     */
    public ValidateCodeSmsFragment target;

    public View validateClickView;
    public View resendClickView;

    @UiThread
    public ValidateCodeSmsFragment_ViewBinding(final ValidateCodeSmsFragment fragment, View view) {
        target = fragment;
        // Each lookup is given a description naming the field, which is used in the error raised
        // when the view is missing or has the wrong type.
        target.validateCodeDescription = Utils.findRequiredViewAsType(view, R.id.validate_code_description, "field 'validateCodeDescription'", TextView.class);
        target.firstNumber = Utils.findRequiredViewAsType(view, R.id.first_number, "field 'firstNumber'", EditText.class);
        target.secondNumber = Utils.findRequiredViewAsType(view, R.id.second_number, "field 'secondNumber'", EditText.class);
        target.thirdNumber = Utils.findRequiredViewAsType(view, R.id.third_number, "field 'thirdNumber'", EditText.class);
        target.fourthNumber = Utils.findRequiredViewAsType(view, R.id.fourth_number, "field 'fourthNumber'", EditText.class);
        target.fifthNumber = Utils.findRequiredViewAsType(view, R.id.fifth_number, "field 'fifthNumber'", EditText.class);
        target.sixthNumber = Utils.findRequiredViewAsType(view, R.id.sixth_number, "field 'sixthNumber'", EditText.class);
        target.codeError = Utils.findRequiredViewAsType(view, R.id.code_error, "field 'codeError'", TextView.class);
        target.resendCodeDescription = Utils.findRequiredViewAsType(view, R.id.resend_code_description, "field 'resendCodeDescription'", TextView.class);
        // The validate view is found once and used both for the field and for the click listener,
        // so the fragment's field and the clickable view are the same object.
        View view_validateClick = Utils.findRequiredView(view, R.id.validate, "field 'validate' and method 'validate'");
        target.validate = Utils.castView(view_validateClick, R.id.validate, "field 'validate'", TextView.class);
        validateClickView = view_validateClick;
        // DebouncingOnClickListener ignores repeated taps that come too quickly, which keeps a
        // double tap from starting two validation requests.
        view_validateClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.validate();
            }
        });
        View view_resendClick = Utils.findRequiredView(view, R.id.resend_code, "field 'resend' and method 'resend_code_sms'");
        target.resend = Utils.castView(view_resendClick, R.id.resend_code, "field 'resend'", TextView.class);
        resendClickView = view_resendClick;
        view_resendClick.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                fragment.resend_code_sms();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ValidateCodeSmsFragment target = this.target;
        // Calling unbind a second time throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so the binding stops referencing the fragment
        // even while it tears down.
        this.target = null;

        target.validateCodeDescription = null;
        target.firstNumber = null;
        target.secondNumber = null;
        target.thirdNumber = null;
        target.fourthNumber = null;
        target.fifthNumber = null;
        target.sixthNumber = null;
        target.codeError = null;
        target.resendCodeDescription = null;
        target.validate = null;
        target.resend = null;

        // Removing the click listeners stops the views from keeping the fragment reachable through
        // these callbacks.
        validateClickView.setOnClickListener(null);
        validateClickView = null;
        resendClickView.setOnClickListener(null);
        resendClickView = null;
    }
}

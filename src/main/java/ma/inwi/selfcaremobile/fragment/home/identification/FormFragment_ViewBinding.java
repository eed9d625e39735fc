/*
 * Connects FormFragment's fields to the views of its inflated layout by id, and routes clicks on
 * the terms text, validate button and rescan button to goToCGS, validate and rescan. The
 * constructor fills every bound field and keeps the three clickable views. unbind nulls the
 * fields, removes the click listeners and can run only once.
 */
package ma.inwi.selfcaremobile.fragment.home.identification;

import android.view.View;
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

public class FormFragment_ViewBinding implements Unbinder {
    public FormFragment target;

    /**
     * Kept so unbind can remove their click listeners.
     */
    public View cgsView;
    public View validateView;
    public View rescanFormButtonView;

    @UiThread
    public FormFragment_ViewBinding(final FormFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another type; the description string names the field in that error.
        target.lineNumber = Utils.findRequiredViewAsType(source, R.id.line_number, "field 'lineNumber'", TextView.class);
        target.offerType = Utils.findRequiredViewAsType(source, R.id.offer_type, "field 'offerType'", TextView.class);
        target.offerFormula = Utils.findRequiredViewAsType(source, R.id.offer_formula, "field 'offerFormula'", TextView.class);
        target.lastName = Utils.findRequiredViewAsType(source, R.id.last_name, "field 'lastName'", TextView.class);
        target.firstName = Utils.findRequiredViewAsType(source, R.id.first_name, "field 'firstName'", TextView.class);
        target.identifierNumber = Utils.findRequiredViewAsType(source, R.id.identifier_number, "field 'identifierNumber'", TextView.class);
        target.identifierType = Utils.findRequiredViewAsType(source, R.id.identifier_type, "field 'identifierType'", TextView.class);
        target.address = Utils.findRequiredViewAsType(source, R.id.address, "field 'address'", TextView.class);
        target.city = Utils.findRequiredViewAsType(source, R.id.city, "field 'city'", TextView.class);
        target.emailError = Utils.findRequiredViewAsType(source, R.id.email_error, "field 'emailError'", TextInputLayout.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditTextWithClickableDrawable.class);
        target.firstSwitch = Utils.findRequiredViewAsType(source, R.id.first_switch, "field 'firstSwitch'", SwitchButton.class);
        // The cgs view is both a field and a click target, so it is looked up once and cast
        // separately.
        view = Utils.findRequiredView(source, R.id.cgs, "field 'cgs' and method 'goToCGS'");
        target.cgs = Utils.castView(view, R.id.cgs, "field 'cgs'", TextView.class);
        cgsView = view;
        // Debounced, so a rapid double tap runs goToCGS only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goToCGS();
            }
        });
        target.secondSwitch = Utils.findRequiredViewAsType(source, R.id.second_switch, "field 'secondSwitch'", SwitchButton.class);
        target.thirdSwitch = Utils.findRequiredViewAsType(source, R.id.third_switch, "field 'thirdSwitch'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.validate, "field 'validate' and method 'validate'");
        target.validate = Utils.castView(view, R.id.validate, "field 'validate'", TextView.class);
        validateView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.validate();
            }
        });
        target.switchError = Utils.findRequiredViewAsType(source, R.id.switch_error, "field 'switchError'", TextView.class);
        // The rescan button has no field, only its click route.
        view = Utils.findRequiredView(source, R.id.rescan_form_button, "method 'rescan'");
        rescanFormButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rescan();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FormFragment target = this.target;
        // A second call throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.lineNumber = null;
        target.offerType = null;
        target.offerFormula = null;
        target.lastName = null;
        target.firstName = null;
        target.identifierNumber = null;
        target.identifierType = null;
        target.address = null;
        target.city = null;
        target.emailError = null;
        target.email = null;
        target.firstSwitch = null;
        target.cgs = null;
        target.secondSwitch = null;
        target.thirdSwitch = null;
        target.validate = null;
        target.switchError = null;

        // Removing the listeners stops the views from holding a reference back to the fragment.
        cgsView.setOnClickListener(null);
        cgsView = null;
        validateView.setOnClickListener(null);
        validateView = null;
        rescanFormButtonView.setOnClickListener(null);
        rescanFormButtonView = null;
    }
}

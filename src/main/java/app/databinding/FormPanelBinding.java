/*
 * Holds typed references to a form with email and password inputs, their layouts, icons, and
 * status, helper, error and footer labels, for a concrete data binding subclass. The constructor
 * forwards the component, root and observable field count to ViewDataBinding, then assigns all
 * twenty-three views to final fields in parameter order. No method here reads or changes a view.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormPanelBinding extends ViewDataBinding {
    @NonNull
    public final ImageView cancelButton;
    @NonNull
    public final RelativeLayout inputRow;
    @NonNull
    public final TextView titleLabel;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextInputEditText emailInput;
    @NonNull
    public final ConstraintLayout emailContainer;
    @NonNull
    public final TextInputLayout emailLayout;
    @NonNull
    public final ImageView emailIcon;
    @NonNull
    public final View divider;
    @NonNull
    public final ConstraintLayout passwordContainer;
    @NonNull
    public final TextView passwordLabel;
    @NonNull
    public final TextInputEditText passwordInput;
    @NonNull
    public final ImageView passwordIcon;
    @NonNull
    public final ConstraintLayout newEmailSection;
    @NonNull
    public final TextInputLayout passwordLayout;
    @NonNull
    public final ConstraintLayout contentContainer;
    @NonNull
    public final ImageView statusIcon;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView helperLabel;
    @NonNull
    public final TextView errorLabel;
    @NonNull
    public final TextView footerLabel;

    public final Button confirmButton;

    public final TextView newEmailTitle;

    /**
     * Views are matched to fields only by position: two TextInputEditText arguments, two
     * TextInputLayout arguments and many TextView arguments share types, so a subclass passing
     * them in another order would swap views without a compile error.
     */
    public FormPanelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView cancelButton
        , RelativeLayout inputRow
        , TextView titleLabel
        , TextView subtitleLabel
        , TextInputEditText emailInput
        , ConstraintLayout emailContainer
        , TextInputLayout emailLayout
        , ImageView emailIcon
        , View divider
        , ConstraintLayout passwordContainer
        , TextView passwordLabel
        , TextInputEditText passwordInput
        , ImageView passwordIcon
        , ConstraintLayout newEmailSection
        , TextInputLayout passwordLayout
        , ConstraintLayout contentContainer
        , ImageView statusIcon
        , TextView statusLabel
        , TextView helperLabel
        , TextView errorLabel
        , TextView footerLabel
        , Button confirmButton
        , TextView newEmailTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.inputRow = inputRow;
        this.titleLabel = titleLabel;
        this.subtitleLabel = subtitleLabel;
        this.emailInput = emailInput;
        this.emailContainer = emailContainer;
        this.emailLayout = emailLayout;
        this.emailIcon = emailIcon;
        this.divider = divider;
        this.passwordContainer = passwordContainer;
        this.passwordLabel = passwordLabel;
        this.passwordInput = passwordInput;
        this.passwordIcon = passwordIcon;
        this.newEmailSection = newEmailSection;
        this.passwordLayout = passwordLayout;
        this.contentContainer = contentContainer;
        this.statusIcon = statusIcon;
        this.statusLabel = statusLabel;
        this.helperLabel = helperLabel;
        this.errorLabel = errorLabel;
        this.footerLabel = footerLabel;
        this.confirmButton = confirmButton;
        this.newEmailTitle = newEmailTitle;
    }
}

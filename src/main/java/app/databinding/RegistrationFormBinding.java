/*
 * Holds typed references to a registration form with name and phone inputs, their containers,
 * labels, error texts and status icons, two progress bars, a terms area and guidelines, for a
 * concrete data binding subclass. The constructor forwards the component, root and observable
 * field count to ViewDataBinding and assigns the twenty-four views to final fields once. No method
 * here reads or changes a view.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RegistrationFormBinding extends ViewDataBinding {
    @NonNull
    public final TextView headerText;
    @NonNull
    public final ImageView headerIcon;
    @NonNull
    public final Guideline middleGuide;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final ConstraintLayout nameContainer;
    @NonNull
    public final TextInputLayout nameLayout;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView nameError;
    @NonNull
    public final ImageView nameStatusIcon;
    @NonNull
    public final Guideline bottomGuide;
    @NonNull
    public final ImageView cornerIcon;
    @NonNull
    public final TextView phoneLabel;
    @NonNull
    public final TextView phoneError;
    @NonNull
    public final TextView submitLabel;
    @NonNull
    public final TextInputEditText phoneInput;
    @NonNull
    public final ConstraintLayout phoneContainer;
    @NonNull
    public final TextInputLayout phoneLayout;
    /**
     * Set from the constructor's submitProgress argument; code using this binding reaches that bar
     * through the name progres.
     */
    @NonNull
    public final ProgressBar progres;
    /**
     * Both progress bars share a type, so only their position in the constructor decides which
     * view lands in which field.
     */
    @NonNull
    public final ProgressBar validationProgress;
    @NonNull
    public final TextView termsText;
    @NonNull
    public final TextView termsLink;
    @NonNull
    public final ConstraintLayout termsContainer;
    @NonNull
    public final ConstraintLayout buttonContainer;
    @NonNull
    public final ConstraintLayout footerContainer;

    /**
     * Arguments are matched only by position: two TextInputEditText, two TextInputLayout, five
     * ConstraintLayout and eight TextView parameters share types, so a reordered call would swap
     * views silently.
     */
    public RegistrationFormBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerText
        , ImageView headerIcon
        , Guideline middleGuide
        , TextInputEditText nameInput
        , ConstraintLayout nameContainer
        , TextInputLayout nameLayout
        , TextView nameLabel
        , TextView nameError
        , ImageView nameStatusIcon
        , Guideline bottomGuide
        , ImageView cornerIcon
        , TextView phoneLabel
        , TextView phoneError
        , TextView submitLabel
        , TextInputEditText phoneInput
        , ConstraintLayout phoneContainer
        , TextInputLayout phoneLayout
        , ProgressBar submitProgress
        , ProgressBar validationProgress
        , TextView termsText
        , TextView termsLink
        , ConstraintLayout termsContainer
        , ConstraintLayout buttonContainer
        , ConstraintLayout footerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerText = headerText;
        this.headerIcon = headerIcon;
        this.middleGuide = middleGuide;
        this.nameInput = nameInput;
        this.nameContainer = nameContainer;
        this.nameLayout = nameLayout;
        this.nameLabel = nameLabel;
        this.nameError = nameError;
        this.nameStatusIcon = nameStatusIcon;
        this.bottomGuide = bottomGuide;
        this.cornerIcon = cornerIcon;
        this.phoneLabel = phoneLabel;
        this.phoneError = phoneError;
        this.submitLabel = submitLabel;
        this.phoneInput = phoneInput;
        this.phoneContainer = phoneContainer;
        this.phoneLayout = phoneLayout;
        // The parameter and field names differ here, so a search for submitProgress finds only the
        // constructor.
        this.progres = submitProgress;
        this.validationProgress = validationProgress;
        this.termsText = termsText;
        this.termsLink = termsLink;
        this.termsContainer = termsContainer;
        this.buttonContainer = buttonContainer;
        this.footerContainer = footerContainer;
    }
}

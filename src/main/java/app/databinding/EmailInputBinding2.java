/*
 * Holds the views of a form layout built around a Material text input. These are title, logo,
 * label and value views, two guidelines, hint, error and counter texts, the input layout with its
 * edit text, two progress bars, an action text and a button container. The class declares no
 * inflate method, so instances come only through a subclass that passes every view to the
 * constructor, which stores each one in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class EmailInputBinding2 extends ViewDataBinding {

    public final TextView titleText;
    public final ImageView logoImage;
    public final Guideline topGuideline;
    public final TextView labelText;
    public final TextView valueText;
    public final Guideline bottomGuideline;
    public final TextView hintText;
    public final TextView errorText;
    public final TextView counterText;
    public final ConstraintLayout inputLayout;
    public final TextInputLayout emailInputLayout;
    public final TextInputEditText phoneNumberEditText;
    public final ProgressBar firstProgressBar;
    public final ProgressBar progressLoader;
    public final TextView actionText;
    public final ConstraintLayout buttonLayout;

    public EmailInputBinding2(
            Object component,
            View root,
            int variableIndex,
            TextView titleText,
            ImageView logoImage,
            Guideline topGuideline,
            TextView labelText,
            TextView valueText,
            Guideline bottomGuideline,
            TextView hintText,
            TextView errorText,
            TextView counterText,
            ConstraintLayout inputLayout,
            TextInputLayout emailInputLayout,
            TextInputEditText emailInput,
            ProgressBar firstProgressBar,
            ProgressBar secondProgressBar,
            TextView actionText,
            ConstraintLayout buttonLayout
    ) {
        super(component, root, variableIndex);
        this.titleText = titleText;
        this.logoImage = logoImage;
        this.topGuideline = topGuideline;
        this.labelText = labelText;
        this.valueText = valueText;
        this.bottomGuideline = bottomGuideline;
        this.hintText = hintText;
        this.errorText = errorText;
        this.counterText = counterText;
        this.inputLayout = inputLayout;
        this.emailInputLayout = emailInputLayout;
        // The edit text passed as emailInput is exposed as phoneNumberEditText, so code that reads
        // or sets the entered text must use that field name.
        this.phoneNumberEditText = emailInput;
        this.firstProgressBar = firstProgressBar;
        // The second progress bar argument becomes progressLoader, while the first keeps the name
        // firstProgressBar; the two can be told apart only by their constructor position.
        this.progressLoader = secondProgressBar;
        this.actionText = actionText;
        this.buttonLayout = buttonLayout;
    }
}

/*
 * Holds the views of a single-input screen in public final fields set once by the constructor. The
 * screen has a back button, a title, an input field with its label, hint, helper, error and
 * counter texts, two progress bars, an action text and two Guidelines.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

public abstract class ProgressInputBinding extends ViewDataBinding {
    public final ConstraintLayout containerLayout;

    public final Guideline guideline;

    public final Guideline middleGuideline;

    public final ImageButton backButton;

    public final ProgressBar progressBar;

    public final ProgressBar secondProgressBar;

    public final TextInputLayout inputLayout;

    /**
     * inputField is typed as a plain EditText, so any EditText subclass is accepted. It is stored
     * separately from inputLayout even if the layout nests one inside the other.
     */
    public final EditText inputField;

    public final TextView actionText;

    public final TextView counterText;

    public final TextView errorText;

    public final TextView helperText;

    public final TextView hintText;

    public final TextView labelText;

    public final TextView titleText;

    /**
     * Arguments are positional. labelText and hintText are adjacent TextViews; errorText,
     * helperText and counterText form a run of three TextViews; progressBar and secondProgressBar
     * are adjacent ProgressBars. A swap within any run compiles but binds the wrong view.
     */
    public ProgressInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                   TextView titleText, ImageButton backButton, Guideline guideline,
                                   EditText inputField, TextView labelText, TextView hintText,
                                   Guideline middleGuideline, TextView errorText, TextView helperText,
                                   TextView counterText, ConstraintLayout containerLayout,
                                   TextInputLayout inputLayout, ProgressBar progressBar,
                                   ProgressBar secondProgressBar, TextView actionText) {
        // The base class is initialised with the root view, the binding component and the number
        // of observable fields it watches, before the fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.backButton = backButton;
        this.guideline = guideline;
        this.inputField = inputField;
        this.labelText = labelText;
        this.hintText = hintText;
        this.middleGuideline = middleGuideline;
        this.errorText = errorText;
        this.helperText = helperText;
        this.counterText = counterText;
        this.containerLayout = containerLayout;
        this.inputLayout = inputLayout;
        this.progressBar = progressBar;
        this.secondProgressBar = secondProgressBar;
        this.actionText = actionText;
    }
}

/*
 * Abstract binding for a form with a dropdown, two text inputs with their layouts, label, hint and
 * error texts, and a progress bar in a ConstraintLayout. The constructor only stores the views;
 * two fields take arguments of a different name.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding extends androidx.databinding.ViewDataBinding {

    /**
     * Receives the constructor's dropdownInput argument, a MaterialAutoCompleteTextView.
     */
    public final MaterialAutoCompleteTextView cities;
    public final TextInputLayout dropdownLayout;
    public final ConstraintLayout contentContainer;
    public final TextView errorText;
    public final TextView hintText;
    public final TextView labelText;
    public final TextInputEditText firstInput;
    public final TextInputEditText secondInput;
    /**
     * Receives the progressBar argument.
     */
    public final ProgressBar progress;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout secondInputLayout;

    /**
     * Parameters arrive in their own order (dropdownInput first, labelText last), so subclasses
     * must pass views by this signature, not by field order.
     */
    public TextInputFormBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialAutoCompleteTextView dropdownInput,
                        TextInputLayout dropdownLayout, ConstraintLayout contentContainer, TextView errorText, TextInputEditText firstInput,
                        TextInputLayout firstInputLayout, TextView hintText, TextInputEditText secondInput, TextInputLayout secondInputLayout,
                        ProgressBar progressBar, TextView labelText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cities = dropdownInput;
        this.dropdownLayout = dropdownLayout;
        this.contentContainer = contentContainer;
        this.errorText = errorText;
        this.hintText = hintText;
        this.labelText = labelText;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.progress = progressBar;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
    }
}

/*
 * Abstract data-binding holder for a form with three text input layouts, a dropdown field, submit
 * and cancel texts, a progress bar and a divider. The constructor assigns each view to a final
 * public field once, so screen code reads the views directly and the references stay fixed for the
 * binding's life.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class DropdownFormBinding extends ViewDataBinding {


  public final ImageButton backButton;

  public final TextInputLayout firstInputLayout;

  public final TextInputLayout secondInputLayout;

  public final LinearLayout dropdownLayout;

  public final TextView labelText;

  public final TextInputEditText firstInputField;

  /**
   * Holds the MaterialAutoCompleteTextView that the constructor receives as dropdownField.
   */
  public final MaterialAutoCompleteTextView editville;

  public final TextInputEditText secondInputField;

  public final ConstraintLayout inputsLayout;

  public final ConstraintLayout buttonsLayout;

  public final TextInputLayout thirdInputLayout;

  public final ConstraintLayout rootLayout;

  public final View divider;

  public final ProgressBar progressBar;

  public final TextView submitText;

  public final TextView cancelText;

  public DropdownFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextInputLayout firstInputLayout, TextInputLayout secondInputLayout,
      LinearLayout dropdownLayout, TextView labelText, TextInputEditText firstInputField,
      MaterialAutoCompleteTextView dropdownField, TextInputEditText secondInputField,
      ConstraintLayout inputsLayout, ConstraintLayout buttonsLayout,
      TextInputLayout thirdInputLayout, ConstraintLayout rootLayout, View divider,
      ProgressBar progressBar, TextView submitText, TextView cancelText) {
    // Arguments are positional, and several share a type (three TextInputLayouts, three
    // ConstraintLayouts, two TextInputEditTexts). A caller that swaps two of the same type still
    // compiles but wires the wrong view to a field, so calls must follow this signature's order
    // exactly.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.firstInputLayout = firstInputLayout;
    this.secondInputLayout = secondInputLayout;
    this.dropdownLayout = dropdownLayout;
    this.labelText = labelText;
    this.firstInputField = firstInputField;
    // dropdownField is the only parameter stored under a different field name.
    this.editville = dropdownField;
    this.secondInputField = secondInputField;
    this.inputsLayout = inputsLayout;
    this.buttonsLayout = buttonsLayout;
    this.thirdInputLayout = thirdInputLayout;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.progressBar = progressBar;
    this.submitText = submitText;
    this.cancelText = cancelText;
  }
}

/*
 * Holds final references to a two-field input form: a header with a close button, two text inputs
 * each paired with a Material TextInputLayout and a ConstraintLayout, labels, icons, hint, error
 * and helper texts, two progress bars, submit and cancel texts, and two row layouts between start
 * and end guidelines. Without an inflate method or bindable variable, it is built by a concrete
 * subclass and driven by setting the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding extends ViewDataBinding {

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final Guideline startGuideline;

  /**
   * The two inputs are named unevenly: the first has firstInput, inputLayout and firstInputLayout,
   * the second secondInput, secondInputLayout and secondInputWrapper, where secondInputLayout is a
   * ConstraintLayout while firstInputLayout is a TextInputLayout.
   */
  @NonNull
  public final TextInputEditText firstInput;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextInputLayout firstInputLayout;

  @NonNull
  public final TextView firstLabel;

  @NonNull
  public final TextView secondLabel;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextInputEditText secondInput;

  @NonNull
  public final ConstraintLayout secondInputLayout;

  @NonNull
  public final TextInputLayout secondInputWrapper;

  /**
   * The two ProgressBars share no state; showing or hiding one leaves the other as it was.
   */
  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  /**
   * firstRow and secondRow are the last two constructor parameters, after cancelText, so a
   * subclass must pass them in that final position.
   */
  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ConstraintLayout secondRow;

  public InputFormBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView headerText, @NonNull ImageButton closeButton,
      @NonNull Guideline startGuideline, @NonNull TextInputEditText firstInput,
      @NonNull ConstraintLayout inputLayout, @NonNull TextInputLayout firstInputLayout,
      @NonNull TextView firstLabel, @NonNull TextView secondLabel, @NonNull ImageView leadingIcon,
      @NonNull Guideline endGuideline, @NonNull ImageView trailingIcon, @NonNull TextView hintText,
      @NonNull TextView errorText, @NonNull TextView helperText,
      @NonNull TextInputEditText secondInput, @NonNull ConstraintLayout secondInputLayout,
      @NonNull TextInputLayout secondInputWrapper, @NonNull ProgressBar firstProgress,
      @NonNull ProgressBar secondProgress, @NonNull TextView submitText,
      @NonNull TextView cancelText, @NonNull ConstraintLayout firstRow,
      @NonNull ConstraintLayout secondRow) {
    // Reached only from a concrete subclass; the base constructor runs first, then each view is
    // stored in the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.closeButton = closeButton;
    this.startGuideline = startGuideline;
    this.firstInput = firstInput;
    this.inputLayout = inputLayout;
    this.firstInputLayout = firstInputLayout;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.leadingIcon = leadingIcon;
    this.endGuideline = endGuideline;
    this.trailingIcon = trailingIcon;
    this.hintText = hintText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.secondInput = secondInput;
    this.secondInputLayout = secondInputLayout;
    this.secondInputWrapper = secondInputWrapper;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
  }
}

/*
 * Holds typed references to a form screen's views: a header with a back button, three
 * constraint-layout rows between start and end guidelines, a text input in a Material input layout
 * with separate hint, error and helper texts, two progress bars, an overlay, and submit and cancel
 * texts. There is no inflate factory or bindable variable here, so a concrete subclass builds it
 * and all content is set on the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormScreenBinding extends ViewDataBinding {

  @NonNull
  public final TextView headerText;

  @NonNull
  public final ImageButton backButton;

  /**
   * Guidelines are invisible ConstraintLayout anchors that take no space; giving one a new begin,
   * end or percent value moves every view constrained to it.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout firstRow;

  @NonNull
  public final ConstraintLayout secondRow;

  @NonNull
  public final ConstraintLayout thirdRow;

  @NonNull
  public final ImageView leadingIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final ImageView trailingIcon;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView helperText;

  /**
   * inputField is the editable child and inputWrapper the TextInputLayout around it; the wrapper
   * draws its own hint and error, apart from the separate hintText and errorText views.
   */
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextInputLayout inputWrapper;

  /**
   * firstProgress and secondProgress share no state; showing or hiding one leaves the other as it
   * was.
   */
  @NonNull
  public final ProgressBar firstProgress;

  @NonNull
  public final ProgressBar secondProgress;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final View divider;

  public FormScreenBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView headerText, @NonNull ImageButton backButton,
      @NonNull Guideline startGuideline, @NonNull ConstraintLayout firstRow,
      @NonNull ConstraintLayout secondRow, @NonNull ConstraintLayout thirdRow,
      @NonNull ImageView leadingIcon, @NonNull TextView labelText, @NonNull TextView valueText,
      @NonNull ImageView trailingIcon, @NonNull Guideline endGuideline, @NonNull TextView hintText,
      @NonNull TextView errorText, @NonNull TextView helperText,
      @NonNull TextInputEditText inputField, @NonNull ConstraintLayout inputLayout,
      @NonNull TextInputLayout inputWrapper, @NonNull ProgressBar firstProgress,
      @NonNull ProgressBar secondProgress, @NonNull RelativeLayout overlayLayout,
      @NonNull TextView submitText, @NonNull TextView cancelText, @NonNull View divider) {
    // Reached only through a concrete subclass; after the base constructor takes the component,
    // root and local field count, each view argument is stored once in its final field and none is
    // checked for null here.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerText = headerText;
    this.backButton = backButton;
    this.startGuideline = startGuideline;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.thirdRow = thirdRow;
    this.leadingIcon = leadingIcon;
    this.labelText = labelText;
    this.valueText = valueText;
    this.trailingIcon = trailingIcon;
    this.endGuideline = endGuideline;
    this.hintText = hintText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.inputWrapper = inputWrapper;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.overlayLayout = overlayLayout;
    this.submitText = submitText;
    this.cancelText = cancelText;
    this.divider = divider;
  }
}

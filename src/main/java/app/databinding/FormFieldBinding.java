/*
 * Declares an abstract binding that keeps final references to a form's views: icon, title,
 * subtitle, error, helper and label texts, a divider, a text input with its layout, and two
 * progress bars. A subclass passes them in, and the constructor forwards component, root and
 * observable-field count to ViewDataBinding, then stores each argument.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class FormFieldBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final TextInputEditText phoneNumberEditText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextView helperText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final ProgressBar submitProgress;

  /**
   * Arguments map by position: inputField is stored as phoneNumberEditText and loadingBar as
   * progress, so callers follow this parameter order rather than the field names.
   */
  public FormFieldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleText, TextView subtitleText, View divider,
      TextView errorText, TextInputLayout inputLayout, TextInputEditText inputField,
      ProgressBar loadingBar, TextView helperText, TextView labelText,
      ProgressBar submitProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
    this.errorText = errorText;
    this.inputLayout = inputLayout;
    this.phoneNumberEditText = inputField;
    this.progress = loadingBar;
    this.helperText = helperText;
    this.labelText = labelText;
    this.submitProgress = submitProgress;
  }
}

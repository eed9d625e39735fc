/*
 * Holds nine views around a single text input: a back button, the TextInputEditText, its
 * ConstraintLayout and TextInputLayout wrappers, label, hint, error and counter texts, and a clear
 * icon. Because the class is abstract, a subclass creates it by passing the views in constructor
 * order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ConstraintLayout inputLayout;

  /**
   * inputWrapper is the TextInputLayout and inputLayout is the ConstraintLayout. TextInputLayout
   * features such as setError apply only to inputWrapper.
   */
  @NonNull
  public final TextInputLayout inputWrapper;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final TextView counterText;

  /**
   * Arguments map to fields by position only.
   */
  public InputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextInputEditText inputField, ConstraintLayout inputLayout,
      TextInputLayout inputWrapper, TextView labelText, TextView hintText, TextView errorText,
      ImageView clearIcon, TextView counterText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.inputWrapper = inputWrapper;
    this.labelText = labelText;
    this.hintText = hintText;
    this.errorText = errorText;
    this.clearIcon = clearIcon;
    this.counterText = counterText;
  }
}

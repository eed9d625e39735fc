/*
 * Holds typed references to the eleven views of a text-input form layout, from a title and
 * subtitle down to a Material text field and a divider. The class is abstract and has no inflate
 * method. A subclass must supply every view to the constructor, which stores each one in the field
 * of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding4 extends ViewDataBinding {
  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final ConstraintLayout topLayout;

  public final TextView labelText;

  /**
   * This is the TextInputEditText that holds the typed text. inputLayout is a separate
   * TextInputLayout reference.
   */
  public final TextInputEditText inputField;

  public final ConstraintLayout bottomLayout;

  public final ImageView clearIcon;

  public final TextInputLayout inputLayout;

  public final TextView hintText;

  public final View divider;

  public InputFormBinding4(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView iconImage, ConstraintLayout topLayout,
      TextView labelText, TextInputEditText inputField, ConstraintLayout bottomLayout,
      ImageView clearIcon, TextInputLayout inputLayout, TextView hintText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.topLayout = topLayout;
    this.labelText = labelText;
    this.inputField = inputField;
    this.bottomLayout = bottomLayout;
    this.clearIcon = clearIcon;
    this.inputLayout = inputLayout;
    this.hintText = hintText;
    this.divider = divider;
  }
}

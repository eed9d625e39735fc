/*
 * Abstract data-binding holder for a form with a back button, a title, three images, one text
 * input with its layout, an error text and a footer. The constructor stores each view in a final
 * public field named like its parameter, so the binding exposes the views without lookups.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding5 extends ViewDataBinding {


  public final ImageButton backButton;

  public final TextView titleText;

  public final ConstraintLayout topLayout;

  public final TextView labelText;

  public final ImageView imageFirst;

  public final ImageView imageSecond;

  public final ImageView imageThird;

  public final ConstraintLayout formLayout;

  public final TextView errorText;

  public final TextInputEditText inputField;

  public final ConstraintLayout bottomLayout;

  public final TextInputLayout inputLayout;

  public final RelativeLayout footerLayout;

  public final TextView footerText;

  /**
   * Three ImageView and three ConstraintLayout parameters sit close together, so callers must keep
   * this exact order. Swapped arguments of one type compile without error.
   */
  public InputFormBinding5(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleText, ConstraintLayout topLayout, TextView labelText,
      ImageView imageFirst, ImageView imageSecond, ImageView imageThird,
      ConstraintLayout formLayout, TextView errorText, TextInputEditText inputField,
      ConstraintLayout bottomLayout, TextInputLayout inputLayout, RelativeLayout footerLayout,
      TextView footerText) {
    // The superclass call comes first, as Java requires, before any final field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.topLayout = topLayout;
    this.labelText = labelText;
    this.imageFirst = imageFirst;
    this.imageSecond = imageSecond;
    this.imageThird = imageThird;
    this.formLayout = formLayout;
    this.errorText = errorText;
    this.inputField = inputField;
    this.bottomLayout = bottomLayout;
    this.inputLayout = inputLayout;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
  }
}

/*
 * Exposes as final fields the views of a form with name, phone and email input areas, a two-choice
 * RadioGroup, a button and several message texts. Construction is the only logic: the three
 * ViewDataBinding arguments go to the base class, and twenty-eight views are each copied into the
 * field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class RadioFormBinding extends ViewDataBinding {
  public final ImageView headerIcon;

  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconView;

  public final ImageView closeIcon;

  public final View divider;

  public final ConstraintLayout contentLayout;

  public final ConstraintLayout formLayout;

  public final TextView labelText;

  public final TextInputEditText nameInput;

  public final ImageView nameIcon;

  public final TextInputLayout nameInputLayout;

  /**
   * Here phoneLayout is a ConstraintLayout, unlike the TextInputLayout of that name in
   * CardFormBinding; the phone text is read from phoneInput.
   */
  public final ConstraintLayout phoneLayout;

  public final TextInputEditText phoneInput;

  public final ConstraintLayout emailLayout;

  /**
   * Only the TextInputLayout of the email field is held. Its EditText is reached through
   * getEditText(), which can return null.
   */
  public final TextInputLayout emailInputLayout;

  public final ConstraintLayout optionsLayout;

  /**
   * A RadioGroup unchecks its other RadioButton children when one is checked, and
   * getCheckedRadioButtonId returns -1 when none is checked.
   */
  public final RadioGroup optionsGroup;

  public final RadioButton firstOption;

  public final RadioButton secondOption;

  public final ConstraintLayout buttonLayout;

  public final ImageView buttonIcon;

  public final TextView buttonText;

  public final TextView noteText;

  public final TextView errorText;

  public final TextView helperText;

  public final TextView footerText;

  /**
   * Twenty-eight views follow the base arguments, including eight TextViews, six ConstraintLayouts
   * and five ImageViews, so a misordered argument compiles and binds the wrong view.
   */
  public RadioFormBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView headerIcon, RelativeLayout headerLayout, TextView titleText,
      TextView subtitleText, ImageView iconView, ImageView closeIcon, View divider,
      ConstraintLayout contentLayout, ConstraintLayout formLayout, TextView labelText,
      TextInputEditText nameInput, ImageView nameIcon, TextInputLayout nameInputLayout,
      ConstraintLayout phoneLayout, TextInputEditText phoneInput, ConstraintLayout emailLayout,
      TextInputLayout emailInputLayout, ConstraintLayout optionsLayout, RadioGroup optionsGroup,
      RadioButton firstOption, RadioButton secondOption, ConstraintLayout buttonLayout,
      ImageView buttonIcon, TextView buttonText, TextView noteText, TextView errorText,
      TextView helperText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerIcon = headerIcon;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconView = iconView;
    this.closeIcon = closeIcon;
    this.divider = divider;
    this.contentLayout = contentLayout;
    this.formLayout = formLayout;
    this.labelText = labelText;
    this.nameInput = nameInput;
    this.nameIcon = nameIcon;
    this.nameInputLayout = nameInputLayout;
    this.phoneLayout = phoneLayout;
    this.phoneInput = phoneInput;
    this.emailLayout = emailLayout;
    this.emailInputLayout = emailInputLayout;
    this.optionsLayout = optionsLayout;
    this.optionsGroup = optionsGroup;
    this.firstOption = firstOption;
    this.secondOption = secondOption;
    this.buttonLayout = buttonLayout;
    this.buttonIcon = buttonIcon;
    this.buttonText = buttonText;
    this.noteText = noteText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.footerText = footerText;
  }
}

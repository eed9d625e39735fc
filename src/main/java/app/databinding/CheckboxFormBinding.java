/*
 * Keeps typed references to the views of a form layout. The form has two Material text-input
 * pairs, a checkbox row, several Guideline anchors and nested Relative and Constraint layouts. No
 * inflate method is declared, so an instance comes from a subclass calling the constructor with
 * views that are already inflated. The constructor assigns each argument to the field of the same
 * name, in declaration order. Every field is final and @NonNull.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class CheckboxFormBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  /**
   * A Guideline is an invisible ConstraintLayout anchor placed at a fixed offset or percentage.
   * Other views use it as a constraint target, and it lays out nothing itself.
   */
  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout titleLayout;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final Guideline centerGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final ImageView cameraImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView phoneText;

  /**
   * TextInputEditText is the editable text view that the Material text-field components are built
   * around. User input is read from this field, not from the layout wrapper.
   */
  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final ConstraintLayout nameLayout;

  @NonNull
  public final ImageView clearNameImage;

  /**
   * TextInputLayout is the Material container that shows a floating hint, error text and helper
   * text for the TextInputEditText it wraps.
   */
  @NonNull
  public final TextInputLayout nameInputLayout;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final ConstraintLayout phoneLayout;

  @NonNull
  public final ImageView clearPhoneImage;

  @NonNull
  public final TextInputLayout phoneInputLayout;

  @NonNull
  public final RelativeLayout rowOneLayout;

  @NonNull
  public final RelativeLayout rowTwoLayout;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView agreeText;

  @NonNull
  public final RelativeLayout agreeLayout;

  @NonNull
  public final Guideline endGuideline;

  /**
   * AppCompatCheckBox is the AppCompat-tinted checkbox. Its checked state comes from isChecked()
   * and can be changed with setChecked().
   */
  @NonNull
  public final AppCompatCheckBox agreeCheckBox;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final View bottomDivider;

  @NonNull
  public final RelativeLayout bottomRowLayout;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final RelativeLayout footerLayout;

  /**
   * Thirty-six views follow the three base arguments and are stored in the same order. Many of
   * them share a type, such as ImageView, Guideline or RelativeLayout, so a swapped argument
   * compiles but binds the wrong view.
   */
  public CheckboxFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, Guideline topGuideline, ConstraintLayout headerLayout,
      ImageView backImage, RelativeLayout titleLayout, ImageView helpImage,
      ConstraintLayout formLayout, Guideline centerGuideline, TextView titleText,
      Guideline startGuideline, ImageView avatarImage, ImageView cameraImage, TextView nameText,
      TextView phoneText, TextInputEditText nameInput, ConstraintLayout nameLayout,
      ImageView clearNameImage, TextInputLayout nameInputLayout, TextInputEditText phoneInput,
      ConstraintLayout phoneLayout, ImageView clearPhoneImage, TextInputLayout phoneInputLayout,
      RelativeLayout rowOneLayout, RelativeLayout rowTwoLayout, View dividerView,
      TextView agreeText, RelativeLayout agreeLayout, Guideline endGuideline,
      AppCompatCheckBox agreeCheckBox, ConstraintLayout bottomLayout, Guideline bottomGuideline,
      View bottomDivider, RelativeLayout bottomRowLayout, TextView linkText, ImageView infoImage,
      RelativeLayout footerLayout) {
    // ViewDataBinding keeps the root view for getRoot() and uses _localFieldCount to size its
    // tracking of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.topGuideline = topGuideline;
    this.headerLayout = headerLayout;
    this.backImage = backImage;
    this.titleLayout = titleLayout;
    this.helpImage = helpImage;
    this.formLayout = formLayout;
    this.centerGuideline = centerGuideline;
    this.titleText = titleText;
    this.startGuideline = startGuideline;
    this.avatarImage = avatarImage;
    this.cameraImage = cameraImage;
    this.nameText = nameText;
    this.phoneText = phoneText;
    this.nameInput = nameInput;
    this.nameLayout = nameLayout;
    this.clearNameImage = clearNameImage;
    this.nameInputLayout = nameInputLayout;
    this.phoneInput = phoneInput;
    this.phoneLayout = phoneLayout;
    this.clearPhoneImage = clearPhoneImage;
    this.phoneInputLayout = phoneInputLayout;
    this.rowOneLayout = rowOneLayout;
    this.rowTwoLayout = rowTwoLayout;
    this.dividerView = dividerView;
    this.agreeText = agreeText;
    this.agreeLayout = agreeLayout;
    this.endGuideline = endGuideline;
    this.agreeCheckBox = agreeCheckBox;
    this.bottomLayout = bottomLayout;
    this.bottomGuideline = bottomGuideline;
    this.bottomDivider = bottomDivider;
    this.bottomRowLayout = bottomRowLayout;
    this.linkText = linkText;
    this.infoImage = infoImage;
    this.footerLayout = footerLayout;
  }
}

/*
 * Holds final references to the views of a form: eight CustomEditText inputs, a
 * MaterialAutoCompleteTextView, a CustomViewWithDatePiker, two check boxes, a submit button, a
 * progress bar, a ScrollView, and the layouts, labels and dividers around them. Because the class
 * is abstract, it is created through a subclass that passes all 37 views in constructor order.
 * That subclass also forwards the binding component, root and local field count to
 * ViewDataBinding. After construction, callers use the public fields directly.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.eltara.ma.app.ui.boutique.utils.CustomEditText;
import com.eltara.ma.app.ui.boutique.utils.CustomViewWithDatePiker;

public abstract class FormBinding extends ViewDataBinding {
  @NonNull
  public final CustomEditText nameInput;

  @NonNull
  public final CheckBox termsCheckBox;

  @NonNull
  public final CheckBox newsletterCheckBox;

  @NonNull
  public final CustomEditText addressInput;

  @NonNull
  public final View firstDivider;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView dateLabel;

  @NonNull
  public final ConstraintLayout addressLayout;

  /**
   * cityDropdown and cityInput are separate views of different types, so text read from one says
   * nothing about the other.
   */
  @NonNull
  public final MaterialAutoCompleteTextView cityDropdown;

  @NonNull
  public final View secondDivider;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ConstraintLayout postalLayout;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final TextView postalLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final CustomEditText postalInput;

  @NonNull
  public final MaterialButton submitButton;

  /**
   * headerLayout is a RelativeLayout, while the other container fields are ConstraintLayout or
   * LinearLayout. Layout parameters for its children must therefore be
   * RelativeLayout.LayoutParams.
   */
  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final ImageView clearIcon;

  @NonNull
  public final View addressDivider;

  @NonNull
  public final View emailDivider;

  @NonNull
  public final LinearLayout firstRow;

  @NonNull
  public final LinearLayout secondRow;

  @NonNull
  public final TextView sectionTitle;

  @NonNull
  public final LinearLayout thirdRow;

  @NonNull
  public final ConstraintLayout dateLayout;

  @NonNull
  public final CustomEditText emailInput;

  /**
   * Typed as CustomViewWithDatePiker rather than a platform date widget, so only that class's own
   * methods are available on it.
   */
  @NonNull
  public final CustomViewWithDatePiker datePicker;

  @NonNull
  public final CustomEditText cinInput;

  @NonNull
  public final CustomEditText phoneInput;

  @NonNull
  public final CustomEditText cityInput;

  @NonNull
  public final CustomEditText extraInput;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A platform ScrollView accepts only one direct child. New scrolling content therefore belongs
   * inside that child, not beside it.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView footerText;

  /**
   * Forty parameters: three for ViewDataBinding, then 37 views whose order the assignments below
   * follow. Same-typed arguments, such as the eight CustomEditText inputs or the five divider
   * Views, can be swapped without a compile error.
   */
  public FormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CustomEditText nameInput, CheckBox termsCheckBox, CheckBox newsletterCheckBox,
      CustomEditText addressInput, View firstDivider, TextView actionText, TextView dateLabel,
      ConstraintLayout addressLayout, MaterialAutoCompleteTextView cityDropdown,
      View secondDivider, ConstraintLayout formLayout, ConstraintLayout postalLayout,
      ConstraintLayout inputLayout, TextView postalLabel, TextView titleText, TextView errorText,
      CustomEditText postalInput, MaterialButton submitButton, RelativeLayout headerLayout,
      View headerDivider, ImageView clearIcon, View addressDivider, View emailDivider,
      LinearLayout firstRow, LinearLayout secondRow, TextView sectionTitle, LinearLayout thirdRow,
      ConstraintLayout dateLayout, CustomEditText emailInput, CustomViewWithDatePiker datePicker,
      CustomEditText cinInput, CustomEditText phoneInput, CustomEditText cityInput,
      CustomEditText extraInput, ProgressBar progressBar, ScrollView scrollView,
      TextView footerText) {
    // Java requires super first; ViewDataBinding receives the binding component, root view and
    // local field count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.nameInput = nameInput;
    this.termsCheckBox = termsCheckBox;
    this.newsletterCheckBox = newsletterCheckBox;
    this.addressInput = addressInput;
    this.firstDivider = firstDivider;
    this.actionText = actionText;
    this.dateLabel = dateLabel;
    this.addressLayout = addressLayout;
    this.cityDropdown = cityDropdown;
    this.secondDivider = secondDivider;
    this.formLayout = formLayout;
    this.postalLayout = postalLayout;
    this.inputLayout = inputLayout;
    this.postalLabel = postalLabel;
    this.titleText = titleText;
    this.errorText = errorText;
    this.postalInput = postalInput;
    this.submitButton = submitButton;
    this.headerLayout = headerLayout;
    this.headerDivider = headerDivider;
    this.clearIcon = clearIcon;
    this.addressDivider = addressDivider;
    this.emailDivider = emailDivider;
    this.firstRow = firstRow;
    this.secondRow = secondRow;
    this.sectionTitle = sectionTitle;
    this.thirdRow = thirdRow;
    this.dateLayout = dateLayout;
    this.emailInput = emailInput;
    this.datePicker = datePicker;
    this.cinInput = cinInput;
    this.phoneInput = phoneInput;
    this.cityInput = cityInput;
    this.extraInput = extraInput;
    this.progressBar = progressBar;
    this.scrollView = scrollView;
    this.footerText = footerText;
  }
}

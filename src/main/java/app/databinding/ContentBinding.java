/*
 * Holds final references to the views of one screen layout: text views, check boxes, two text
 * input fields, two TextInputLayout wrappers, two progress bars, two guidelines and several
 * ConstraintLayout containers. Only fields and a constructor are declared, so nothing here reads
 * or changes the views. Because the class is abstract, it is created through a subclass that
 * supplies every view and forwards the binding component, root and local field count to
 * ViewDataBinding. Callers then read and update the views through the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class ContentBinding extends ViewDataBinding {
  @NonNull
  public final TextView actionText;

  /**
   * Assigned from the constructor parameter named iconView, since no parameter is called back.
   */
  @NonNull
  public final ImageView back;

  /**
   * Guideline views draw nothing; they only act as anchors for constraints inside a
   * ConstraintLayout.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final CheckBox firstCheckBox;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final ConstraintLayout actionLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final CheckBox termsCheckbox;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView conditionsUtilisation;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView errorText;

  /**
   * The inputLayout field next to this one is a ConstraintLayout, not a TextInputLayout.
   * TextInputLayout methods such as setError are therefore not available on it.
   */
  @NonNull
  public final TextInputEditText inputField;

  @NonNull
  public final ConstraintLayout inputLayout;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextInputEditText secondInputField;

  @NonNull
  public final TextInputLayout secondInputLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputLayout thirdInputLayout;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * A second ProgressBar, independent of progressBar; each is set from its own constructor
   * argument.
   */
  @NonNull
  public final ProgressBar profilLine;

  @NonNull
  public final TextView etape;

  @NonNull
  public final ConstraintLayout statusLayout;

  @NonNull
  public final View divider;

  /**
   * Takes 31 views in a fixed order, and the assignments below follow that order one for one.
   * Swapping two arguments of the same type, such as two TextViews, still compiles but binds the
   * wrong views.
   */
  public ContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView actionText, ImageView iconView, Guideline startGuideline, CheckBox firstCheckBox,
      CheckBox secondCheckBox, ConstraintLayout actionLayout, ConstraintLayout bottomLayout,
      ConstraintLayout contentLayout, TextView secondaryText, TextView titleText,
      TextView captionText, CheckBox termsCheckbox, ConstraintLayout footerLayout,
      TextView conditionsUtilisation, TextView descriptionText, TextView errorText,
      TextInputEditText inputField, ConstraintLayout inputLayout, Guideline endGuideline,
      ConstraintLayout headerLayout, TextView statusText, TextView hintText,
      TextInputEditText secondInputField, TextInputLayout secondInputLayout,
      TextView subtitleText, TextInputLayout thirdInputLayout, ProgressBar progressBar,
      ProgressBar profilLine, TextView etape, ConstraintLayout statusLayout,
      View divider) {
    // Java requires this call first. It hands the binding component, root view and local field
    // count to ViewDataBinding before any final view field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.actionText = actionText;
    this.back = iconView;
    this.startGuideline = startGuideline;
    this.firstCheckBox = firstCheckBox;
    this.secondCheckBox = secondCheckBox;
    this.actionLayout = actionLayout;
    this.bottomLayout = bottomLayout;
    this.contentLayout = contentLayout;
    this.secondaryText = secondaryText;
    this.titleText = titleText;
    this.captionText = captionText;
    this.termsCheckbox = termsCheckbox;
    this.footerLayout = footerLayout;
    this.conditionsUtilisation = conditionsUtilisation;
    this.descriptionText = descriptionText;
    this.errorText = errorText;
    this.inputField = inputField;
    this.inputLayout = inputLayout;
    this.endGuideline = endGuideline;
    this.headerLayout = headerLayout;
    this.statusText = statusText;
    this.hintText = hintText;
    this.secondInputField = secondInputField;
    this.secondInputLayout = secondInputLayout;
    this.subtitleText = subtitleText;
    this.thirdInputLayout = thirdInputLayout;
    this.progressBar = progressBar;
    this.profilLine = profilLine;
    this.etape = etape;
    this.statusLayout = statusLayout;
    this.divider = divider;
  }
}

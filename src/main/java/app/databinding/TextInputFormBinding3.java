/*
 * Keeps final references to the views of a large form layout. The layout has two Material
 * text-input fields, labels, guidelines, three LinearLayout rows, two ProgressBars, step panels
 * with dividers and icons, and several link and notice texts. No inflate method is declared, so a
 * subclass must call the constructor with views that are already inflated. The constructor takes
 * forty-eight views after the three base arguments and assigns them in parameter order. Most go to
 * the field of the same name, and three go to fields named differently, as noted on those fields.
 * Every field is final and @NonNull.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class TextInputFormBinding3 extends ViewDataBinding {
  @NonNull
  public final TextView captionText;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final View headerDivider;

  @NonNull
  public final View footerDivider;

  /**
   * A Guideline is an invisible ConstraintLayout anchor that other views constrain against. It
   * displays nothing.
   */
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ConstraintLayout emailLayout;

  @NonNull
  public final ConstraintLayout passwordLayout;

  @NonNull
  public final Guideline topGuideline;

  /**
   * Assigned from the emailInput argument, so this field and that parameter name the same edit
   * text.
   */
  @NonNull
  public final TextInputEditText iccEditText;

  /**
   * Assigned from the buttonLayout argument.
   */
  @NonNull
  public final ConstraintLayout iccPanel;

  /**
   * Keeps the parameter's name, unlike the edit text above, which arrives as emailInput.
   * TextInputLayout shows the floating hint and error text for the field it wraps.
   */
  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final LinearLayout socialRow;

  @NonNull
  public final LinearLayout buttonRow;

  @NonNull
  public final LinearLayout actionRow;

  /**
   * One of two ProgressBars in this binding. loadingBar below is a separate view, so each must be
   * shown or hidden on its own.
   */
  @NonNull
  public final ProgressBar submitProgress;

  @NonNull
  public final ConstraintLayout formLayout;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ImageView eyeImage;

  @NonNull
  public final ImageView checkImage;

  @NonNull
  public final ConstraintLayout stepLayout;

  @NonNull
  public final ConstraintLayout stepContainer;

  @NonNull
  public final View leftDivider;

  @NonNull
  public final View rightDivider;

  @NonNull
  public final ImageView leftIcon;

  @NonNull
  public final ImageView rightIcon;

  /**
   * Assigned from the confirmInput argument, not from a parameter of the same name.
   */
  @NonNull
  public final TextInputEditText simNumberEditText;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final ImageView helpImage;

  @NonNull
  public final ConstraintLayout confirmLayout;

  /**
   * The Material wrapper paired by name with the confirm field. Its error text is set on this
   * layout, not on the edit text.
   */
  @NonNull
  public final TextInputLayout confirmInputLayout;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView counterText;

  @NonNull
  public final TextView noticeText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView linkText;

  @NonNull
  public final TextView forgotText;

  @NonNull
  public final TextView signupText;

  @NonNull
  public final TextView termsText;

  /**
   * Forty-eight views follow the base arguments. Many share a type, such as TextView, ImageView or
   * ConstraintLayout, so a swapped argument compiles but binds the wrong view. Callers must keep
   * the exact order.
   */
  public TextInputFormBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView captionText, ImageView closeImage, View headerDivider, View footerDivider,
      Guideline startGuideline, TextView nameLabel, ConstraintLayout headerLayout,
      TextView emailLabel, TextView passwordLabel, ImageView logoImage,
      ConstraintLayout emailLayout, ConstraintLayout passwordLayout, Guideline topGuideline,
      TextInputEditText emailInput, ConstraintLayout buttonLayout,
      TextInputLayout emailInputLayout, ImageView clearImage, TextView titleText,
      TextView subtitleText, LinearLayout socialRow, LinearLayout buttonRow, LinearLayout actionRow,
      ProgressBar submitProgress, ConstraintLayout formLayout, ProgressBar loadingBar,
      ImageView eyeImage, ImageView checkImage, ConstraintLayout stepLayout,
      ConstraintLayout stepContainer, View leftDivider, View rightDivider, ImageView leftIcon,
      ImageView rightIcon, TextInputEditText confirmInput, ImageView infoImage,
      ImageView helpImage, ConstraintLayout confirmLayout, TextInputLayout confirmInputLayout,
      TextView errorText, TextView hintText, TextView labelText, TextView counterText,
      TextView noticeText, ConstraintLayout bottomLayout, TextView linkText, TextView forgotText,
      TextView signupText, TextView termsText) {
    // ViewDataBinding keeps the root view for getRoot() and uses _localFieldCount to size its
    // tracking of observed variables.
    super(_bindingComponent, _root, _localFieldCount);
    this.captionText = captionText;
    this.closeImage = closeImage;
    this.headerDivider = headerDivider;
    this.footerDivider = footerDivider;
    this.startGuideline = startGuideline;
    this.nameLabel = nameLabel;
    this.headerLayout = headerLayout;
    this.emailLabel = emailLabel;
    this.passwordLabel = passwordLabel;
    this.logoImage = logoImage;
    this.emailLayout = emailLayout;
    this.passwordLayout = passwordLayout;
    this.topGuideline = topGuideline;
    this.iccEditText = emailInput;
    this.iccPanel = buttonLayout;
    this.emailInputLayout = emailInputLayout;
    this.clearImage = clearImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.socialRow = socialRow;
    this.buttonRow = buttonRow;
    this.actionRow = actionRow;
    this.submitProgress = submitProgress;
    this.formLayout = formLayout;
    this.loadingBar = loadingBar;
    this.eyeImage = eyeImage;
    this.checkImage = checkImage;
    this.stepLayout = stepLayout;
    this.stepContainer = stepContainer;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
    this.leftIcon = leftIcon;
    this.rightIcon = rightIcon;
    this.simNumberEditText = confirmInput;
    this.infoImage = infoImage;
    this.helpImage = helpImage;
    this.confirmLayout = confirmLayout;
    this.confirmInputLayout = confirmInputLayout;
    this.errorText = errorText;
    this.hintText = hintText;
    this.labelText = labelText;
    this.counterText = counterText;
    this.noticeText = noticeText;
    this.bottomLayout = bottomLayout;
    this.linkText = linkText;
    this.forgotText = forgotText;
    this.signupText = signupText;
    this.termsText = termsText;
  }
}

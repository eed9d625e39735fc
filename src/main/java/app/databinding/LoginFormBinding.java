/*
 * Stores the views of a form built around phoneNumberEditText, a TextInputEditText inside a
 * TextInputLayout. The form also has a logo, title, subtitle, helper, label, hint, error and
 * footer texts, two ProgressBars and two Guidelines. Nothing here reads input or toggles progress.
 * The class only keeps references, and being abstract it is created through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class LoginFormBinding extends ViewDataBinding {
  /**
   * Guidelines hold no content; they only position other views.
   */
  public final Guideline endGuideline;
  
  public final TextView footerText;
  
  public final TextView helperText;
  
  public final TextView hintText;
  
  public final ImageView logoImage;
  
  public final ConstraintLayout inputContainer;
  
  public final TextView errorText;
  
  public final TextView labelText;

  
  public final ProgressBar secondaryProgress;
  public final Guideline startGuideline;

  public final TextView subtitleText;
  
  public final TextInputEditText phoneNumberEditText;
  
  public final TextView titleText;
  
  public final TextInputLayout inputLayout;
  
  public final ProgressBar primaryProgress;
  
  public LoginFormBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView, Guideline paramGuideline1, TextView paramTextView2, TextView paramTextView3, Guideline paramGuideline2, TextView paramTextView4, TextView paramTextView5, TextView paramTextView6, ConstraintLayout paramConstraintLayout, TextInputLayout paramTextInputLayout, TextInputEditText paramTextInputEditText, ProgressBar paramProgressBar1, ProgressBar paramProgressBar2, TextView paramTextView7) {
    // Same-typed arguments go by number. paramTextView1 to 7 become titleText, subtitleText,
    // helperText, errorText, labelText, hintText and footerText. paramGuideline1 is startGuideline
    // and 2 is endGuideline. paramProgressBar1 is primaryProgress and 2 is secondaryProgress.
    super(paramObject, paramView, paramInt);
    this.titleText = paramTextView1;
    this.logoImage = paramImageView;
    this.startGuideline = paramGuideline1;
    this.subtitleText = paramTextView2;
    this.helperText = paramTextView3;
    this.endGuideline = paramGuideline2;
    this.errorText = paramTextView4;
    this.labelText = paramTextView5;
    this.hintText = paramTextView6;
    this.inputContainer = paramConstraintLayout;
    this.inputLayout = paramTextInputLayout;
    this.phoneNumberEditText = paramTextInputEditText;
    this.primaryProgress = paramProgressBar1;
    this.secondaryProgress = paramProgressBar2;
    this.footerText = paramTextView7;
  }
}

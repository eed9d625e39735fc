/*
 * Holds references to the views of a three-field input form. The form has a toolbar with a back
 * button and title, and three TextInputEditText fields, each with its own TextInputLayout and
 * container. It also has two search icons, a separator, helper and error texts, and footer and
 * button containers. All views are received once through the constructor and kept in final
 * non-null fields, and the class binds no data itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

public abstract class InputFormBinding7 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;
  
  @NonNull
  public final ConstraintLayout buttonContainer;
  
  @NonNull
  public final TextView errorText;
  
  @NonNull
  public final TextInputEditText firstInput;
  
  /**
   * Holds the view passed as firstInputContainer.
   */
  @NonNull
  public final ConstraintLayout confirmPasswordInputContainer;
  
  @NonNull
  public final TextInputLayout firstInputLayout;
  
  @NonNull
  public final ImageView firstSearchIcon;
  
  @NonNull
  public final View firstSeparator;
  
  @NonNull
  public final ConstraintLayout footerLayout;
  
  @NonNull
  public final TextView helperText;
  
  @NonNull
  public final ImageView secondSearchIcon;
  
  @NonNull
  public final ConstraintLayout secondSearchLayout;
  
  @NonNull
  public final TextView secondTitleText;
  
  @NonNull
  public final TextInputEditText secondInput;
  
  /**
   * Holds the view passed as simInputContainer, alongside secondInput and secondInputLayout.
   */
  @NonNull
  public final ConstraintLayout newPasswordInputContainer;
  
  @NonNull
  public final TextInputLayout secondInputLayout;
  
  @NonNull
  public final TextInputEditText thirdInput;
  
  /**
   * Holds the view passed as thirdInputContainer.
   */
  @NonNull
  public final ConstraintLayout passwordInputContainer;
  
  @NonNull
  public final TextInputLayout thirdInputLayout;
  
  @NonNull
  public final TextView thirdTitleText;
  
  @NonNull
  public final RelativeLayout toolbar;
  
  @NonNull
  public final TextView titleText;
  
  /**
   * Arguments are stored by position, and five are renamed on the way in. firstInputContainer
   * becomes confirmPasswordInputContainer, simInput becomes secondInput, simInputContainer becomes
   * newPasswordInputContainer, simInputLayout becomes secondInputLayout, and thirdInputContainer
   * becomes passwordInputContainer. Callers must pass all 22 views in this parameter order; many
   * share a type, so a swap still compiles.
   */
  public InputFormBinding7(Object bindingComponent, View root, int localFieldCount, ImageButton backButton, RelativeLayout toolbar, TextView titleText, TextInputEditText firstInput, ConstraintLayout firstInputContainer, TextInputLayout firstInputLayout, ImageView firstSearchIcon, View firstSeparator, ImageView secondSearchIcon, ConstraintLayout secondSearchLayout, TextView secondTitleText, TextInputEditText simInput, ConstraintLayout simInputContainer, TextInputLayout simInputLayout, TextInputEditText thirdInput, ConstraintLayout thirdInputContainer, TextInputLayout thirdInputLayout, TextView thirdTitleText, TextView errorText, TextView helperText, ConstraintLayout footerLayout, ConstraintLayout buttonContainer) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.toolbar = toolbar;
    this.titleText = titleText;
    this.firstInput = firstInput;
    this.confirmPasswordInputContainer = firstInputContainer;
    this.firstInputLayout = firstInputLayout;
    this.firstSearchIcon = firstSearchIcon;
    this.firstSeparator = firstSeparator;
    this.secondSearchIcon = secondSearchIcon;
    this.secondSearchLayout = secondSearchLayout;
    this.secondTitleText = secondTitleText;
    this.secondInput = simInput;
    this.newPasswordInputContainer = simInputContainer;
    this.secondInputLayout = simInputLayout;
    this.thirdInput = thirdInput;
    this.passwordInputContainer = thirdInputContainer;
    this.thirdInputLayout = thirdInputLayout;
    this.thirdTitleText = thirdTitleText;
    this.errorText = errorText;
    this.helperText = helperText;
    this.footerLayout = footerLayout;
    this.buttonContainer = buttonContainer;
  }
}

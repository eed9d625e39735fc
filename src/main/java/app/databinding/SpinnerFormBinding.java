/*
 * Keeps final references to the back button, two text views, two AppCompatSpinner dropdowns, an
 * info icon and the help text of one layout. Each is set once by the constructor, by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.databinding.ViewDataBinding;

public abstract class SpinnerFormBinding extends ViewDataBinding {
  /**
   * Set from the closeButton argument.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * Set from the typeSpinner argument.
   */
  @NonNull
  public final AppCompatSpinner languageSpinner;

  /**
   * Set from the valueSpinner argument.
   */
  @NonNull
  public final AppCompatSpinner sectionSpinner;

  @NonNull
  public final ImageView infoImage;

  @NonNull
  public final TextView helpText;

  public SpinnerFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleText, TextView subtitleText,
      AppCompatSpinner typeSpinner, AppCompatSpinner valueSpinner, ImageView infoImage,
      TextView helpText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.languageSpinner = typeSpinner;
    this.sectionSpinner = valueSpinner;
    this.infoImage = infoImage;
    this.helpText = helpText;
  }
}

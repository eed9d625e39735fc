/*
 * Holds thirteen final references to form views for subclasses to supply, among them a cancel
 * button, a confirm area, an input field with its layout, an error text and a title. The abstract
 * class does no lookup of its own: a subclass passes views in constructor order, and the
 * constructor assigns each one to the field of the same name.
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

public abstract class TextInputFormBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton cancelButton;

  @NonNull
  public final RelativeLayout confirmButton;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final ImageView image;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView submitButton;

  @NonNull
  public final TextInputEditText input;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final ConstraintLayout footer;

  @NonNull
  public final TextView title;

  /**
   * The parameter order differs from the field order, with submitButton third and errorText
   * eighth, so a subclass must follow this list, not the field declarations, when it passes views.
   */
  protected TextInputFormBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton cancelButton,
      RelativeLayout confirmButton,
      TextView submitButton,
      TextView subtitle,
      ImageView image,
      ImageView imageView,
      View divider,
      TextView errorText,
      TextInputEditText input,
      ConstraintLayout contentLayout,
      TextInputLayout inputLayout,
      ConstraintLayout footer,
      TextView title) {
    // The superclass is built first, and because the fields are final, each is assigned exactly
    // once below.
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.errorText = errorText;
    this.subtitle = subtitle;
    this.image = image;
    this.imageView = imageView;
    this.divider = divider;
    this.submitButton = submitButton;
    this.input = input;
    this.contentLayout = contentLayout;
    this.inputLayout = inputLayout;
    this.footer = footer;
    this.title = title;
  }
}

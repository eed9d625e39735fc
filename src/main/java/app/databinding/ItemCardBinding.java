/*
 * Holds final references to a card-style item layout: a back button, a content and a header
 * layout, title and subtitle texts, a logo, an amount text, a separator and a footer text. It
 * declares no inflate method or bindable variable, so a concrete subclass builds it and callers
 * set the views directly.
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

public abstract class ItemCardBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final View separator;

  @NonNull
  public final TextView footerText;

  public ItemCardBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton backButton,
      @NonNull ConstraintLayout contentLayout, @NonNull RelativeLayout headerLayout,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull ImageView logo,
      @NonNull TextView amountText, @NonNull View separator, @NonNull TextView footerText) {
    // Each argument goes to the field of the same name after the base constructor runs; nothing
    // here checks for null.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logo = logo;
    this.amountText = amountText;
    this.separator = separator;
    this.footerText = footerText;
  }
}

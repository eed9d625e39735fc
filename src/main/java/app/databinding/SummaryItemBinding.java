/*
 * Holds typed, final references to the views of a summary item: an icon, three ConstraintLayouts
 * and four TextViews. It has no inflate methods; the constructor passes the binding component,
 * root and local field count to ViewDataBinding and then copies each received view into the field
 * of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final TextView statusText;

  /**
   * Parameter order matches field order one to one; the four TextViews share a type, so a swapped
   * argument would compile and bind the wrong text.
   */
  public SummaryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      TextView titleText, ConstraintLayout footerLayout, TextView subtitleText,
      TextView amountText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.footerLayout = footerLayout;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.statusText = statusText;
  }
}

/*
 * Holds seven views of a header built on a RelativeLayout: a back button, title, logo, divider,
 * action text and footer text. Because the class is abstract, a subclass creates it by passing the
 * views in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RelativeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView logoView;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView actionText;

  /**
   * footerText is declared second among the fields but taken last here. Callers must follow the
   * parameter order, not the field order.
   */
  public RelativeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, RelativeLayout headerLayout, TextView titleText, ImageView logoView,
      View divider, TextView actionText, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.logoView = logoView;
    this.divider = divider;
    this.actionText = actionText;
    this.footerText = footerText;
  }
}

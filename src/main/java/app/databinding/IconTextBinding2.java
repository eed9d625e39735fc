/*
 * Keeps final references to the back button, title, icon and action text of a small layout, set
 * once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
  /**
   * Filled from the closeButton constructor argument.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView actionText;

  public IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleText, ImageView iconImage, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = closeButton;
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.actionText = actionText;
  }
}

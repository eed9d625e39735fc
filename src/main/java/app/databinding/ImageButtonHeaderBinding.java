/*
 * Holds six header views: a back ImageButton, title and subtitle texts, a progress bar, an action
 * text and a logo image. The class declares no behaviour; because it is abstract, a subclass
 * creates it by passing the views in constructor order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ImageButtonHeaderBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView logoView;

  /**
   * The six views are assigned in parameter order, which matches the order of the field
   * declarations.
   */
  public ImageButtonHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleText, TextView subtitleText, ProgressBar progressBar,
      TextView actionText, ImageView logoView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.progressBar = progressBar;
    this.actionText = actionText;
    this.logoView = logoView;
  }
}

/*
 * Holds final references to a header made of a close button, title and subtitle texts, a loading
 * bar, an icon and an action text. The constructor forwards the first three arguments to
 * ViewDataBinding and assigns each view to the field of the same name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressHeaderBinding extends ViewDataBinding {
  public final ImageButton closeButton;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ProgressBar loadingBar;

  public final ImageView iconView;

  public final TextView actionText;

  /**
   * The three TextView parameters, title, subtitle and action, are told apart only by position.
   */
  public ProgressHeaderBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, TextView titleText,
      TextView subtitleText, ProgressBar loadingBar, ImageView iconView, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.loadingBar = loadingBar;
    this.iconView = iconView;
    this.actionText = actionText;
  }
}

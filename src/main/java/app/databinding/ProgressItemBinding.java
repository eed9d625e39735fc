/*
 * Keeps final references to a close button, text views, an icon, a divider and a progress bar of
 * one layout, all assigned once from constructor arguments taken by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final TextView titleText;

  /**
   * Receives the iconImage argument.
   */
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final View dividerView;

  /**
   * Receives the progressBar argument.
   */
  @NonNull
  public final ProgressBar progress;

  /**
   * Receives the hintText argument. The titleText field above holds a different view.
   */
  @NonNull
  public final TextView txtTitle;

  public ProgressItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, TextView titleText, ImageView iconImage, TextView subtitleText,
      View dividerView, ProgressBar progressBar, TextView hintText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.titleText = titleText;
    this.icon = iconImage;
    this.subtitleText = subtitleText;
    this.dividerView = dividerView;
    this.progress = progressBar;
    this.txtTitle = hintText;
  }
}

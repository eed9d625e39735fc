/*
 * Holds direct references to the eight views of a toolbar item layout: an action button and action
 * text, a checkbox, an image, a divider, a header layout, and title and subtitle texts. Each view
 * is set once by the constructor into a final field, and the class binds no data.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton actionButton;
  
  @NonNull
  public final TextView actionText;
  
  @NonNull
  public final AppCompatCheckBox checkBox;
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final RelativeLayout headerLayout;
  
  @NonNull
  public final ImageView imageView;
  
  @NonNull
  public final TextView subtitleText;
  
  @NonNull
  public final TextView titleText;
  
  /**
   * Views are assigned by position. The three TextViews come last in the order title, subtitle,
   * action, so callers must keep that order, since a swap still compiles.
   */
  public ToolbarItemBinding2(Object bindingComponent, View root, int localFieldCount, ImageButton actionButton, RelativeLayout headerLayout, AppCompatCheckBox checkBox, ImageView imageView, View divider, TextView titleText, TextView subtitleText, TextView actionText) {
    super(bindingComponent, root, localFieldCount);
    this.actionButton = actionButton;
    this.headerLayout = headerLayout;
    this.checkBox = checkBox;
    this.imageView = imageView;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.actionText = actionText;
  }
}

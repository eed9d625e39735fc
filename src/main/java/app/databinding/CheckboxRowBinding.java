/*
 * Holds typed references to the views of a row layout: a close button, a checkbox, an icon, a
 * divider and three text views. Subclasses locate these views and pass them in. Every field is
 * final and is set once in the constructor, which first hands the binding component, root and
 * local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckboxRowBinding extends ViewDataBinding {

  public final ImageButton closeButton;

  public final RelativeLayout rowLayout;

  public final AppCompatCheckBox confirmationBtn;

  public final ImageView iconImage;

  public final View divider;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView valueText;

  public CheckboxRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton closeButton, RelativeLayout rowLayout, AppCompatCheckBox checkBox,
      ImageView iconImage, View divider, TextView titleText, TextView subtitleText,
      TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.rowLayout = rowLayout;
    this.confirmationBtn = checkBox;
    this.iconImage = iconImage;
    this.divider = divider;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
  }
}

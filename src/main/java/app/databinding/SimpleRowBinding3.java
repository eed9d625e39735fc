/*
 * Holds typed references to a row's title, subtitle and value text views, its icon and its
 * divider. Subclasses supply the views, and the constructor stores each one once in a final field
 * after passing the binding component, root and local field count to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SimpleRowBinding3 extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView iconImage;

  public final TextView valueText;

  public final View divider;

  public SimpleRowBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ImageView iconImage, TextView valueText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.iconImage = iconImage;
    this.valueText = valueText;
    this.divider = divider;
  }
}

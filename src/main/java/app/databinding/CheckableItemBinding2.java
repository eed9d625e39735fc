/*
 * Stores the six views of a checkable row: a checkbox, an icon, title and subtitle texts and a
 * divider inside a RelativeLayout. It has no inflate method and no variables, and being abstract
 * it is only created through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.ViewDataBinding;

public abstract class CheckableItemBinding2 extends ViewDataBinding {
  public final AppCompatCheckBox checkBox;
  
  public final ImageView iconView;
  
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final View dividerView;
  
  public final RelativeLayout rootLayout;
  
  public CheckableItemBinding2(Object paramObject, View paramView, int paramInt, RelativeLayout paramRelativeLayout, AppCompatCheckBox paramAppCompatCheckBox, ImageView paramImageView, View paramView1, TextView paramTextView1, TextView paramTextView2) {
    // paramView is the root given to ViewDataBinding, while paramView1 is stored as dividerView.
    // paramTextView1 is titleText and paramTextView2 subtitleText.
    super(paramObject, paramView, paramInt);
    this.rootLayout = paramRelativeLayout;
    this.checkBox = paramAppCompatCheckBox;
    this.iconView = paramImageView;
    this.dividerView = paramView1;
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
  }
}

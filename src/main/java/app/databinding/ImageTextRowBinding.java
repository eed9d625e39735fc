/*
 * Stores the views of a row with leading and trailing icons, title, subtitle and caption texts,
 * and a divider. It has no inflate method or variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ImageTextRowBinding extends ViewDataBinding {
  public final ImageView leadingIcon;
  
  public final TextView captionText;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  public final ImageView trailingIcon;
  
  public final View dividerView;
  
  public ImageTextRowBinding(Object paramObject, View paramView, int paramInt, ImageView paramImageView1, TextView paramTextView1, ImageView paramImageView2, TextView paramTextView2, View paramView1, TextView paramTextView3) {
    // Same-typed views go by position: paramImageView1 is leadingIcon and paramImageView2
    // trailingIcon, and paramTextView1 to 3 become titleText, subtitleText and captionText.
    // paramView1, not paramView, is the divider.
    super(paramObject, paramView, paramInt);
    this.leadingIcon = paramImageView1;
    this.titleText = paramTextView1;
    this.trailingIcon = paramImageView2;
    this.subtitleText = paramTextView2;
    this.dividerView = paramView1;
    this.captionText = paramTextView3;
  }
}

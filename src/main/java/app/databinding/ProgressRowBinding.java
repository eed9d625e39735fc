/*
 * Stores the views of a progress row: an icon, title, subtitle and status texts, a ProgressBar and
 * a close ImageButton. It has no inflate method or variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressRowBinding extends ViewDataBinding {
  public final ImageButton closeButton;
  
  public final ImageView iconView;
  
  public final TextView titleText;
  
  public final TextView statusText;
  
  public final TextView subtitleText;
  
  public final ProgressBar progressBar;
  
  public ProgressRowBinding(Object paramObject, View paramView, int paramInt, ImageButton paramImageButton, TextView paramTextView1, ImageView paramImageView, TextView paramTextView2, ProgressBar paramProgressBar, TextView paramTextView3) {
    super(paramObject, paramView, paramInt);
    // paramTextView1 is titleText, paramTextView2 subtitleText and paramTextView3 statusText.
    // Every other type appears once, so only these three rely on position.
    this.closeButton = paramImageButton;
    this.titleText = paramTextView1;
    this.iconView = paramImageView;
    this.subtitleText = paramTextView2;
    this.progressBar = paramProgressBar;
    this.statusText = paramTextView3;
  }
}

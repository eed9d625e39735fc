/*
 * Stores the views of a usage detail layout: a title, eight label texts, a footer text, two
 * ProgressBars, three icons and two Guidelines, set in content and footer ConstraintLayouts. It
 * only keeps references, has no variables or inflate method, and is created through a subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class UsageDetailBinding extends ViewDataBinding {
  public final Guideline startGuideline;
  
  public final TextView titleText;
  
  public final TextView label1Text;
  
  public final TextView label5Text;
  
  public final TextView footerText;
  
  public final ConstraintLayout footerLayout;
  
  public final TextView label6Text;
  
  public final TextView label2Text;
  
  public final Guideline endGuideline;
  
  public final ConstraintLayout contentLayout;
  
  public final TextView label3Text;
  
  public final TextView label7Text;
  
  public final TextView label4Text;
  
  public final ImageView iconView;
  
  public final TextView label8Text;
  
  public final ProgressBar progres;
  
  public final ImageView leadingIcon;
  
  public final ProgressBar secondaryProgress;
  
  public final ImageView trailingIcon;
  
  public UsageDetailBinding(Object paramObject, View paramView, int paramInt, TextView paramTextView1, ImageView paramImageView1, Guideline paramGuideline1, TextView paramTextView2, TextView paramTextView3, Guideline paramGuideline2, TextView paramTextView4, TextView paramTextView5, ConstraintLayout paramConstraintLayout1, TextView paramTextView6, TextView paramTextView7, TextView paramTextView8, TextView paramTextView9, ProgressBar paramProgressBar1, ProgressBar paramProgressBar2, ConstraintLayout paramConstraintLayout2, ImageView paramImageView2, ImageView paramImageView3, TextView paramTextView10) {
    super(paramObject, paramView, paramInt);
    // Same-typed arguments are assigned in order of their number: paramTextView1 is titleText, 2
    // to 9 become label1Text to label8Text, and 10 is footerText.
    this.titleText = paramTextView1;
    this.iconView = paramImageView1;
    // paramGuideline1 is startGuideline and paramGuideline2 is endGuideline.
    this.startGuideline = paramGuideline1;
    this.label1Text = paramTextView2;
    this.label2Text = paramTextView3;
    this.endGuideline = paramGuideline2;
    this.label3Text = paramTextView4;
    this.label4Text = paramTextView5;
    this.contentLayout = paramConstraintLayout1;
    this.label5Text = paramTextView6;
    this.label6Text = paramTextView7;
    this.label7Text = paramTextView8;
    this.label8Text = paramTextView9;
    // The same rule holds for the pairs: the first ProgressBar is progres, the first
    // ConstraintLayout is contentLayout, and the second is footerLayout.
    this.progres = paramProgressBar1;
    this.secondaryProgress = paramProgressBar2;
    this.footerLayout = paramConstraintLayout2;
    // Of the three ImageViews, paramImageView1 became iconView above, 2 is leadingIcon and 3 is
    // trailingIcon.
    this.leadingIcon = paramImageView2;
    this.trailingIcon = paramImageView3;
    this.footerText = paramTextView10;
  }
}

/*
 * Gathers the views of a dashboard balance panel, texts, icons, three ProgressBars, two
 * Guidelines, a Group and several containers, into final fields that callers set directly. The
 * constructor forwards the component, root and local field count to ViewDataBinding and then
 * assigns its twenty-eight view arguments in order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DashboardBinding extends ViewDataBinding {
  @NonNull
  public final TextView balanceText;

  @NonNull
  public final ImageView arrowImage;

  /**
   * g1 and g2 are Guidelines: they only position other views inside a ConstraintLayout and draw
   * nothing themselves.
   */
  @NonNull
  public final Guideline g1;

  @NonNull
  public final RelativeLayout rl1;

  @NonNull
  public final TextView dueText;

  @NonNull
  public final ConstraintLayout balanceLayout;

  @NonNull
  public final ConstraintLayout balanceView;

  @NonNull
  public final View dividerView;

  @NonNull
  public final TextView lastUpdatedText;

  @NonNull
  public final Guideline g2;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references, so
   * hiding group6 hides those views, and visibility set on one member directly can be overridden
   * by the group.
   */
  @NonNull
  public final Group group6;

  @NonNull
  public final ImageView iconsImage;

  @NonNull
  public final ImageView iconsImage1;

  @NonNull
  public final ImageView iconsImage2;

  @NonNull
  public final TextView manageProfileButton;

  @NonNull
  public final ConstraintLayout layout10;

  @NonNull
  public final TextView subtotalInfoText;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  /**
   * pb1, pb2 and pb3 are separate bars, each needing its own value; setProgress clamps a value to
   * the bar's min and max, so with the default max of 100 a value of 150 shows as full.
   */
  @NonNull
  public final ProgressBar pb1;

  @NonNull
  public final ProgressBar pb2;

  @NonNull
  public final ProgressBar pb3;

  @NonNull
  public final ConstraintLayout progressLayout1;

  @NonNull
  public final ConstraintLayout progressLayout2;

  @NonNull
  public final RelativeLayout subtotal;

  @NonNull
  public final ConstraintLayout sideLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView valueText;

  public DashboardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView balanceText, ImageView arrowImage, Guideline g1, RelativeLayout rl1,
      TextView dueText, ConstraintLayout balanceLayout, ConstraintLayout balanceView,
      View divider15, TextView lastUpdatedText, Guideline g2, Group group6, ImageView iconsImage,
      ImageView iconsImage1, ImageView iconsImage2, TextView manageProfileButton,
      ConstraintLayout layout10, TextView subtotalInfoText, TextView textView17,
      TextView textView18, ProgressBar pb1, ProgressBar pb2, ProgressBar pb3,
      ConstraintLayout progressLayout1, ConstraintLayout progressLayout2, RelativeLayout subtotal,
      ConstraintLayout sideLayout, TextView labelText, TextView valueText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.balanceText = balanceText;
    this.arrowImage = arrowImage;
    this.g1 = g1;
    this.rl1 = rl1;
    this.dueText = dueText;
    this.balanceLayout = balanceLayout;
    this.balanceView = balanceView;
    // The parameter divider15 fills the field dividerView; it is the only argument here whose name
    // differs from its field.
    this.dividerView = divider15;
    this.lastUpdatedText = lastUpdatedText;
    this.g2 = g2;
    this.group6 = group6;
    this.iconsImage = iconsImage;
    this.iconsImage1 = iconsImage1;
    this.iconsImage2 = iconsImage2;
    this.manageProfileButton = manageProfileButton;
    this.layout10 = layout10;
    this.subtotalInfoText = subtotalInfoText;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.pb1 = pb1;
    this.pb2 = pb2;
    this.pb3 = pb3;
    this.progressLayout1 = progressLayout1;
    this.progressLayout2 = progressLayout2;
    this.subtotal = subtotal;
    this.sideLayout = sideLayout;
    this.labelText = labelText;
    this.valueText = valueText;
  }
}

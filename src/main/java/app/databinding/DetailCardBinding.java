/*
 * Holds typed references to the views of a card layout: text views for a title, subtitle, value,
 * label, description, three prices and three statuses, plus a back button, two progress bars,
 * three ConstraintLayouts and two guidelines. Subclasses locate these views in an inflated tree
 * and pass them to the constructor. The constructor forwards the binding component, root and local
 * field count to ViewDataBinding, then stores each reference once in its public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class DetailCardBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageButton backButton;

  /**
   * A Guideline draws nothing; it only serves as a position other views in its ConstraintLayout
   * can be constrained to.
   */
  public final Guideline startGuideline;

  public final TextView subtitleText;

  public final TextView valueText;

  public final ConstraintLayout headerLayout;

  public final TextView labelText;

  public final TextView descriptionText;

  public final Guideline endGuideline;

  public final TextView priceText;

  public final TextView oldPriceText;

  public final TextView discountText;

  public final ConstraintLayout footerLayout;

  public final ProgressBar firstProgress;

  public final ProgressBar secondProgress;

  public final TextView firstStatus;

  public final TextView secondStatus;

  public final TextView thirdStatus;

  public final ConstraintLayout bottomLayout;

  public DetailCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageButton backButton, Guideline startGuideline,
      TextView subtitleText, TextView valueText, ConstraintLayout headerLayout,
      TextView labelText, TextView descriptionText, Guideline endGuideline,
      TextView priceText, TextView oldPriceText, TextView discountText,
      ConstraintLayout footerLayout, ProgressBar firstProgress, ProgressBar secondProgress,
      TextView firstStatus, TextView secondStatus, TextView thirdStatus,
      ConstraintLayout bottomLayout) {
    // Java runs the base constructor first; the local field count sets how many observable fields
    // ViewDataBinding tracks for this binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.backButton = backButton;
    this.startGuideline = startGuideline;
    this.subtitleText = subtitleText;
    this.valueText = valueText;
    this.headerLayout = headerLayout;
    this.labelText = labelText;
    this.descriptionText = descriptionText;
    this.endGuideline = endGuideline;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.discountText = discountText;
    this.footerLayout = footerLayout;
    this.firstProgress = firstProgress;
    this.secondProgress = secondProgress;
    this.firstStatus = firstStatus;
    this.secondStatus = secondStatus;
    this.thirdStatus = thirdStatus;
    this.bottomLayout = bottomLayout;
  }
}

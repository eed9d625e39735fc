/*
 * Holds typed references to twenty-three views of a service list layout: eleven text views, five
 * ConstraintLayouts, three guidelines, a RecyclerView, a progress bar, an image and a divider.
 * Subclasses locate the views and pass them in order. The constructor forwards the binding
 * component, root and local field count to ViewDataBinding and stores each view once in a public
 * final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ServiceListBinding extends ViewDataBinding {

  public final TextView titleText;

  public final RecyclerView listView;

  public final TextView emptyText;

  public final Guideline startGuideline;

  public final TextView amountText;

  public final ConstraintLayout headerLayout;

  public final ImageView iconImage;

  public final ConstraintLayout detailLayout;

  public final TextView detailText;

  public final ConstraintLayout actionLayout;

  public final TextView priceText;

  public final TextView oldPriceText;

  public final ConstraintLayout footerLayout;

  public final ProgressBar progress;

  public final Guideline endGuideline;

  public final TextView labelText;

  public final TextView subtitleText;

  public final Guideline centerGuideline;

  public final ConstraintLayout bottomLayout;

  public final TextView statusText;

  public final TextView codeText;

  public final TextView dateText;

  public final View divider;

  /**
   * There are twenty-three positional parameters, eleven of them TextViews. A caller that shifts
   * one text argument still compiles but fills the wrong fields, so the call order must stay in
   * step with this list.
   */
  public ServiceListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RecyclerView listView, TextView emptyText, Guideline startGuideline,
      TextView amountText, ConstraintLayout headerLayout, ImageView iconImage,
      ConstraintLayout detailLayout, TextView detailText, ConstraintLayout actionLayout,
      TextView priceText, TextView oldPriceText, ConstraintLayout footerLayout,
      ProgressBar progressBar, Guideline endGuideline, TextView labelText, TextView subtitleText,
      Guideline centerGuideline, ConstraintLayout bottomLayout, TextView statusText,
      TextView codeText, TextView dateText, View divider) {
    // The local field count tells ViewDataBinding how many observable fields a subclass tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.listView = listView;
    this.emptyText = emptyText;
    this.startGuideline = startGuideline;
    this.amountText = amountText;
    this.headerLayout = headerLayout;
    this.iconImage = iconImage;
    this.detailLayout = detailLayout;
    this.detailText = detailText;
    this.actionLayout = actionLayout;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.footerLayout = footerLayout;
    this.progress = progressBar;
    this.endGuideline = endGuideline;
    this.labelText = labelText;
    this.subtitleText = subtitleText;
    this.centerGuideline = centerGuideline;
    this.bottomLayout = bottomLayout;
    this.statusText = statusText;
    this.codeText = codeText;
    this.dateText = dateText;
    this.divider = divider;
  }
}

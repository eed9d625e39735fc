/*
 * Declares an abstract binding with final references to a layout's views: root and footer
 * containers, a RecyclerView, a guideline, two images, a divider and five texts. A subclass passes
 * them to the constructor, which forwards component, root and observable-field count to
 * ViewDataBinding and stores each view in the matching field. Nothing here reads or updates the
 * views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListDetailBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View divider;

  /**
   * The twelve view parameters follow the field declaration order, so a subclass must pass them in
   * that order.
   */
  public ListDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView titleText, RecyclerView itemList, TextView emptyText,
      ImageView iconView, Guideline guideline, ConstraintLayout footerLayout,
      ImageView actionIcon, TextView labelText, TextView primaryText, TextView secondaryText,
      View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.itemList = itemList;
    this.emptyText = emptyText;
    this.iconView = iconView;
    this.guideline = guideline;
    this.footerLayout = footerLayout;
    this.actionIcon = actionIcon;
    this.labelText = labelText;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
  }
}

/*
 * Holds 21 views of a scrolling layout: eight ConstraintLayout containers, a NestedScrollView, a
 * RecyclerView, nine TextViews, an icon and a divider. Because the class is abstract, a subclass
 * creates it by passing the views in constructor order. Callers then use the public fields
 * directly; nothing here changes the views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ScrollContentBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final ConstraintLayout fourthLayout;

  /**
   * A RecyclerView shows nothing until it has an adapter and a layout manager, set either in code
   * or in layout XML.
   */
  @NonNull
  public final RecyclerView servicesList;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView titleText;

  /**
   * Like ScrollView, a NestedScrollView holds a single direct child.
   */
  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final TextView badgeText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View divider;

  /**
   * The parameter itemsList is stored as servicesList; every other argument keeps its name. All
   * arguments are matched to fields by position.
   */
  public ScrollContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView actionText, ConstraintLayout firstLayout,
      ConstraintLayout secondLayout, ConstraintLayout thirdLayout, ConstraintLayout fourthLayout,
      RecyclerView itemsList, ConstraintLayout contentLayout, TextView valueText,
      TextView titleText, NestedScrollView scrollView, ImageView iconView, TextView subtitleText,
      TextView labelText, TextView badgeText, TextView footerText, ConstraintLayout bottomLayout,
      ConstraintLayout footerLayout, TextView captionText, TextView secondaryText, View divider) {
    // Java requires this call first; ViewDataBinding receives the binding component, root and
    // local field count here.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.actionText = actionText;
    this.firstLayout = firstLayout;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.fourthLayout = fourthLayout;
    this.servicesList = itemsList;
    this.contentLayout = contentLayout;
    this.valueText = valueText;
    this.titleText = titleText;
    this.scrollView = scrollView;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.labelText = labelText;
    this.badgeText = badgeText;
    this.footerText = footerText;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.captionText = captionText;
    this.secondaryText = secondaryText;
    this.divider = divider;
  }
}

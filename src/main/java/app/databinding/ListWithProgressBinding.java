/*
 * Declares an abstract binding with final references to a scrolling layout's views: root and
 * content containers, a NestedScrollView, a RecyclerView, a ProgressBar, two guidelines, a divider
 * and three texts. A subclass passes them to the constructor, which forwards component, root and
 * observable-field count to ViewDataBinding and then stores each view. It has no variables or
 * update logic.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListWithProgressBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final View divider;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final TextView subtitleView;

  @NonNull
  public final TextView actionText;

  /**
   * There are eleven view parameters in field order; since each field is final, a subclass cannot
   * swap a view after construction.
   */
  public ListWithProgressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ConstraintLayout contentLayout, Guideline topGuideline,
      RecyclerView itemList, ProgressBar loadingBar, ConstraintLayout rootLayout, View divider,
      NestedScrollView scrollView, Guideline bottomGuideline, TextView subtitleView,
      TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentLayout = contentLayout;
    this.topGuideline = topGuideline;
    this.itemList = itemList;
    this.loadingBar = loadingBar;
    this.rootLayout = rootLayout;
    this.divider = divider;
    this.scrollView = scrollView;
    this.bottomGuideline = bottomGuideline;
    this.subtitleView = subtitleView;
    this.actionText = actionText;
  }
}

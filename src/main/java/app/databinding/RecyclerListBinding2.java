/*
 * Declares an abstract binding with final references to a layout's views: a back button, header
 * and content ConstraintLayouts, a LinearLayout filter bar, two RecyclerViews, and the emptyText
 * and countText views. A subclass passes them to the constructor, which calls ViewDataBinding's
 * constructor with component, root and observable-field count and then stores each view. The class
 * holds no variables and updates nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerListBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final LinearLayout filterBar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView primaryList;

  @NonNull
  public final RecyclerView secondaryList;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView countText;

  /**
   * The two RecyclerViews differ only by position: the fifth view argument becomes primaryList and
   * the sixth becomes secondaryList.
   */
  public RecyclerListBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, ConstraintLayout headerLayout, LinearLayout filterBar,
      ConstraintLayout contentLayout, RecyclerView primaryList, RecyclerView secondaryList,
      TextView emptyText, TextView countText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.filterBar = filterBar;
    this.contentLayout = contentLayout;
    this.primaryList = primaryList;
    this.secondaryList = secondaryList;
    this.emptyText = emptyText;
    this.countText = countText;
  }
}

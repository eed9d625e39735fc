/*
 * Declares an abstract binding that keeps final references to a layout's views: root, header, body
 * and footer containers, a RecyclerView, a guideline, an icon, three texts and a divider. A
 * concrete subclass finds them in its layout and passes them to the constructor. The constructor
 * forwards the binding component, root view and observable-field count to ViewDataBinding and
 * stores each view in the field of the same name. The class adds no binding logic, so all updating
 * happens in the subclass.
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

public abstract class DetailPanelBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final ConstraintLayout bodyLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView itemList;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final View divider;

  /**
   * _localFieldCount sets how many observable fields ViewDataBinding tracks; 0 means none.
   */
  public DetailPanelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
      TextView titleText, RecyclerView itemList, Guideline guideline, ImageView iconView,
      TextView statusText, ConstraintLayout footerLayout, TextView primaryText,
      TextView secondaryText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.headerLayout = headerLayout;
    this.bodyLayout = bodyLayout;
    this.titleText = titleText;
    this.itemList = itemList;
    this.guideline = guideline;
    this.iconView = iconView;
    this.statusText = statusText;
    this.footerLayout = footerLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.divider = divider;
  }
}

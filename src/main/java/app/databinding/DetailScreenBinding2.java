/*
 * Stores the fifteen views of a detail screen: a top container, an icon, title, subtitle and
 * status texts, an item list, a save-line section, value and unit texts, an action area and a
 * footer. It is abstract with no inflate method or variables, so it is created only through a
 * subclass.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DetailScreenBinding2 extends ViewDataBinding {
  public final ConstraintLayout containerLayout;
  
  public final ImageView iconView;
  
  public final RecyclerView itemList;
  
  public final ConstraintLayout topContainer;
  
  public final TextView titleText;
  
  public final TextView subtitleText;
  
  public final TextView statusText;
  
  public final ConstraintLayout actionLayout;
  
  public final ConstraintLayout footerLayout;
  public final RelativeLayout saveLineLayout;
  public final View separatorView;
  public final TextView unitText;
  public final TextView valueText;

  public final TextView actionText;

  public final TextView footerText;

  public DetailScreenBinding2(Object bindingComponent, View view, int localFieldCount,
                              ConstraintLayout actionLayout, ConstraintLayout containerLayout,
                              TextView statusText,
                              RecyclerView itemList, ImageView iconView, TextView subtitleText,
                              ConstraintLayout topContainer, RelativeLayout saveLineLayout,
                              TextView titleText, TextView valueText, TextView unitText,
                              TextView actionText, ConstraintLayout footerLayout, TextView footerText,
                              View separatorView) {
    // Parameters are named after the fields but arrive in a different order from the declarations,
    // with actionLayout first and separatorView last. Seven TextViews and four ConstraintLayouts
    // share types, so a caller that swaps two of them still compiles but binds the wrong view.
    super(bindingComponent, view, localFieldCount);
    this.actionLayout = actionLayout;
    this.containerLayout = containerLayout;
    this.statusText = statusText;
    this.itemList = itemList;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.topContainer = topContainer;
    this.saveLineLayout = saveLineLayout;
    this.titleText = titleText;
    this.valueText = valueText;
    this.unitText = unitText;
    this.actionText = actionText;
    this.footerLayout = footerLayout;
    this.footerText = footerText;
    this.separatorView = separatorView;
  }
}

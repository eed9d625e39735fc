/*
 * Holds final references to the views of a screen laid out around two guidelines, with a header, a
 * content block, a divider and footer texts. A subclass passes the ViewDataBinding arguments and
 * then each view in order. Every field is set from the parameter of the same name, and nothing
 * else is stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class GuidelineLayoutBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final ConstraintLayout topLayout;

  public final ConstraintLayout bottomLayout;

  public final RelativeLayout headerLayout;

  public final TextView titleText;

  public final TextView subtitleText;

  public final ImageView logoView;

  public final ConstraintLayout contentLayout;

  public final TextView labelText;

  /**
   * A Guideline draws nothing and only serves as an anchor for views constrained to it inside
   * ConstraintLayout, so moving it shifts those views.
   */
  public final Guideline startGuideline;

  public final Guideline endGuideline;

  public final View divider;

  public final TextView actionText;

  public final ImageView arrowIcon;

  public final TextView footerText;

  public final TextView noteText;

  /**
   * Sixteen views follow the three base arguments. Types repeat: six TextViews, three
   * ConstraintLayouts and three ImageViews. Argument order is therefore the only thing that keeps
   * each view in its correct field.
   */
  public GuidelineLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView backIcon, ConstraintLayout topLayout,
      ConstraintLayout bottomLayout, RelativeLayout headerLayout, TextView titleText,
      TextView subtitleText, ImageView logoView, ConstraintLayout contentLayout,
      TextView labelText, Guideline startGuideline, Guideline endGuideline, View divider,
      TextView actionText, ImageView arrowIcon, TextView footerText, TextView noteText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.logoView = logoView;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.startGuideline = startGuideline;
    this.endGuideline = endGuideline;
    this.divider = divider;
    this.actionText = actionText;
    this.arrowIcon = arrowIcon;
    this.footerText = footerText;
    this.noteText = noteText;
  }
}

/*
 * Declares an abstract binding that holds final references to a layout's views: three guidelines,
 * a title, an icon, the card container and two texts. A subclass supplies each view to the
 * constructor, which forwards the binding component, root and observable-field count to
 * ViewDataBinding and stores the views as given.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class CardGuidelineBinding extends ViewDataBinding {
  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView iconView;

  @NonNull
  public final Guideline topGuideline;

  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final ConstraintLayout cardLayout;

  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  /**
   * _localFieldCount sizes ViewDataBinding's table of observed fields; a layout without observable
   * expressions passes 0.
   */
  public CardGuidelineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline startGuideline, TextView titleText, ImageView iconView, Guideline topGuideline,
      Guideline bottomGuideline, ConstraintLayout cardLayout, TextView firstText,
      TextView secondText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.startGuideline = startGuideline;
    this.titleText = titleText;
    this.iconView = iconView;
    this.topGuideline = topGuideline;
    this.bottomGuideline = bottomGuideline;
    this.cardLayout = cardLayout;
    this.firstText = firstText;
    this.secondText = secondText;
  }
}

/*
 * Holds typed references to three ConstraintLayout cards, an icon, title and subtitle text views
 * and a divider. The constructor forwards the binding component, root and local field count to
 * ViewDataBinding and then stores each view once in a public final field, so the subclasses that
 * locate the views expose them to callers directly.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ThreeCardBinding extends ViewDataBinding {

  public final ConstraintLayout firstCard;

  public final ConstraintLayout secondCard;

  public final ConstraintLayout thirdCard;

  public final ImageView iconImage;

  public final TextView titleText;

  public final TextView subtitleText;

  public final View divider;

  public ThreeCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout firstCard, ConstraintLayout secondCard, ConstraintLayout thirdCard,
      ImageView iconImage, TextView titleText, TextView subtitleText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.thirdCard = thirdCard;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.divider = divider;
  }
}

/*
 * Holds direct references to the ten views of a card item layout. Each view is received once
 * through the constructor and kept in a final field, so callers reach the card's checkbox, texts,
 * icon, divider and layouts without looking them up by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

public abstract class CardItemBinding2 extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout bottomLayout;
  
  @NonNull
  public final MaterialCardView cardView;
  
  @NonNull
  public final AppCompatCheckBox checkBox;
  
  @NonNull
  public final ConstraintLayout contentLayout;
  
  @NonNull
  public final TextView descriptionText;
  
  @NonNull
  public final View divider;
  
  @NonNull
  public final ImageView iconImage;
  
  @NonNull
  public final ConstraintLayout rootLayout;
  
  @NonNull
  public final TextView titleText;
  
  @NonNull
  public final TextView valueText;
  
  /**
   * Views arrive in a different order from the field declarations, with rootLayout first and
   * bottomLayout last. Callers pass them by position, so swapping two arguments of the same type
   * still compiles but stores the wrong views; this applies to the three ConstraintLayouts and the
   * three TextViews.
   */
  public CardItemBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, AppCompatCheckBox checkBox, TextView titleText, MaterialCardView cardView, ConstraintLayout contentLayout, View divider, ImageView iconImage, TextView descriptionText, TextView valueText, ConstraintLayout bottomLayout) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.checkBox = checkBox;
    this.titleText = titleText;
    this.cardView = cardView;
    this.contentLayout = contentLayout;
    this.divider = divider;
    this.iconImage = iconImage;
    this.descriptionText = descriptionText;
    this.valueText = valueText;
    this.bottomLayout = bottomLayout;
  }
}

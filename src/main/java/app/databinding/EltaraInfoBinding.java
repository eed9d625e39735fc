/*
 * Abstract binding for an info layout that holds final references to fifteen views: two Barriers,
 * a ConstraintLayout, five CardViews, a ViewFlipper, an icon and its frame, a ShimmerFrameLayout
 * and three text views. The constructor assigns each argument to its field once. The static
 * inflate builds a binding for LayoutIds.eltara_info_layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import com.eltara.ma.app.LayoutIds;
import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class EltaraInfoBinding extends ViewDataBinding {
  @NonNull
  public final Barrier topBarrier;

  @NonNull
  public final Barrier bottomBarrier;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final FrameLayout iconFrame;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public final TextView titleP;

  @NonNull
  public final CardView fourthCard;

  @NonNull
  public final TextView description;

  @NonNull
  public final CardView fifthCard;

  /**
   * Arguments are stored in the order a subclass passes them; the fields are final, so the view
   * set is fixed for the binding's life.
   */
  protected EltaraInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier topBarrier,
      Barrier bottomBarrier,
      ConstraintLayout contentLayout,
      TextView labelText,
      CardView firstCard,
      CardView secondCard,
      ViewFlipper viewFlipper,
      ImageView icon,
      FrameLayout iconFrame,
      CardView thirdCard,
      ShimmerFrameLayout shimmer,
      TextView titleP,
      CardView fourthCard,
      TextView description,
      CardView fifthCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.topBarrier = topBarrier;
    this.bottomBarrier = bottomBarrier;
    this.contentLayout = contentLayout;
    this.labelText = labelText;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.viewFlipper = viewFlipper;
    this.icon = icon;
    this.iconFrame = iconFrame;
    this.thirdCard = thirdCard;
    this.shimmer = shimmer;
    this.titleP = titleP;
    this.fourthCard = fourthCard;
    this.description = description;
    this.fifthCard = fifthCard;
  }

  @NonNull
  public static EltaraInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false for attaching, so the returned root is not added to any view
    // group and the caller must attach it.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.eltara_info_layout, null, false, null);
  }
}

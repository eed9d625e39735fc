/*
 * Abstract binding for the lines spinner layout. It holds the layout's root, a ViewFlipper, three
 * cards with two texts, an icon, a ShimmerFrameLayout and an arrow. The static inflate methods
 * inflate that layout through ViewDataBinding.inflateInternal and return the concrete binding,
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class LinesSpinnerBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final ViewFlipper spinnerFlipper;

  @NonNull
  public final ImageView lineIcon;

  @NonNull
  public final CardView lineCard;

  @NonNull
  public final TextView lineTitle;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TextView offerName;

  @NonNull
  public final CardView thirdCard;

  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final ImageView spinnerArrow;

  /**
   * Parameter secondTitle lands in offerName and arrowIcon lands in spinnerArrow, so an argument's
   * position decides its field.
   */
  public LinesSpinnerBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ConstraintLayout rootLayout,
      @NonNull ViewFlipper spinnerFlipper, @NonNull ImageView lineIcon, @NonNull CardView lineCard,
      @NonNull TextView lineTitle, @NonNull CardView secondCard, @NonNull TextView secondTitle,
      @NonNull CardView thirdCard, @NonNull ShimmerFrameLayout shimmerContainer,
      @NonNull ImageView arrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.spinnerFlipper = spinnerFlipper;
    this.lineIcon = lineIcon;
    this.lineCard = lineCard;
    this.lineTitle = lineTitle;
    this.secondCard = secondCard;
    this.offerName = secondTitle;
    this.thirdCard = thirdCard;
    this.shimmerContainer = shimmerContainer;
    this.spinnerArrow = arrowIcon;
  }

  @NonNull
  public static LinesSpinnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the component registered through DataBindingUtil.setDefaultComponent, which is null if
    // none was registered.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static LinesSpinnerBinding inflate(@NonNull LayoutInflater inflater, Object component) {
    // Passes a null parent with attachToParent false. The returned root is therefore detached, and
    // the caller must add it to a container. Its layout_ attributes also have no parent to be
    // resolved against during inflation.
    return ViewDataBinding.<LinesSpinnerBinding>inflateInternal(inflater, LayoutIds.eltara_lines_spinner_layout, null, false, component);
  }
}

/*
 * Gives typed access to the seventeen views of the fragment_ticketing layout and inflates that
 * layout through ViewDataBinding.inflateInternal. The views include two RecyclerViews, two
 * ViewFlippers and two ShimmerFrameLayouts. No view state is set here; the class only stores the
 * references a subclass passes to its constructor. Whichever code holds the binding decides what
 * each flipper shows and when shimmer runs.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.LayoutIds;

public abstract class TicketingFragmentBinding extends ViewDataBinding {
  public final RecyclerView categories;

  public final ViewFlipper categoriesFlipper;

  public final LinearLayout categoriesContent;

  public final ShimmerFrameLayout shimmerLayout;

  /**
   * These three are typed as plain View, so a caller that needs a widget method must cast or look
   * up a child.
   */
  public final View emptyList;

  public final View loading;

  public final View errorView;

  public final CardView cardOne;

  public final CardView cardTwo;

  public final TextView errorMessage;

  public final MaterialButton actionButton;

  public final CardView cardThree;

  public final MaterialCardView summaryCard;

  public final ViewFlipper flipper;

  public final RecyclerView list;

  public final ProgressBar progress;

  public final ShimmerFrameLayout secondShimmerLayout;

  public TicketingFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView categories, ViewFlipper categoriesFlipper, LinearLayout categoriesContent,
      ShimmerFrameLayout shimmerLayout, View emptyList, View loading, View errorView,
      CardView cardOne, CardView cardTwo, TextView errorMessage, MaterialButton actionButton,
      CardView cardThree, MaterialCardView summaryCard, ViewFlipper flipper,
      RecyclerView list, ProgressBar progressBar, ShimmerFrameLayout secondShimmerLayout) {
    // The progressBar parameter is stored in the field named progress. Every other parameter keeps
    // its own name.
    super(_bindingComponent, _root, _localFieldCount);
    this.categories = categories;
    this.categoriesFlipper = categoriesFlipper;
    this.categoriesContent = categoriesContent;
    this.shimmerLayout = shimmerLayout;
    this.emptyList = emptyList;
    this.loading = loading;
    this.errorView = errorView;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.errorMessage = errorMessage;
    this.actionButton = actionButton;
    this.cardThree = cardThree;
    this.summaryCard = summaryCard;
    this.flipper = flipper;
    this.list = list;
    this.progress = progressBar;
    this.secondShimmerLayout = secondShimmerLayout;
  }

  /**
   * Delegates to the two-argument overload with a null component.
   */
  @NonNull
  public static TicketingFragmentBinding inflate(@NonNull final LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static TicketingFragmentBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // Inflating with no parent and attachToParent false returns a detached root that a fragment
    // can return from onCreateView.
    return ViewDataBinding.<TicketingFragmentBinding>inflateInternal(inflater, LayoutIds.fragment_ticketing, null, false, component);
  }
}

/*
 * Keeps final references to the views of an offer list layout. The layout has two RecyclerViews,
 * two ShimmerFrameLayout containers, an EltaRaOfferSpinner, a ProgressBar and several text and
 * divider views. The constructor stores them once, in parameter order. Most fields take arguments
 * under a different name, so the argument-to-field mapping is noted on the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

public abstract class ShimmerListBinding6 extends ViewDataBinding {
  @NonNull
  public final TextView renewalDate;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout descriptionCl;

  @NonNull
  public final View descriptionShimmer;

  @NonNull
  public final RecyclerView detailMonForfaitList;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final RecyclerView forfaitList;

  @NonNull
  public final EltaRaOfferSpinner offerSpinner;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout priceCl;

  @NonNull
  public final ProgressBar progress;

  /**
   * ShimmerFrameLayout, from the Facebook Shimmer library, animates a highlight across its
   * children while shimmering is started, until stopShimmer() is called.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerContainer;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final View view;

  @NonNull
  public final View viewSep2;

  /**
   * Parameters are matched by position. titleText fills renewalDate, contentLayout fills
   * descriptionCl and middleDivider fills descriptionShimmer. topList and bottomList fill
   * detailMonForfaitList and forfaitList, and listLayout fills priceCl. shimmerTop and
   * shimmerBottom fill shimmerContainer and shimmerLayout, and topDivider and bottomDivider fill
   * view and viewSep2.
   */
  public ShimmerListBinding6(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, ConstraintLayout contentLayout,
      View middleDivider, RecyclerView topList, TextView actionText, TextView footerText,
      RecyclerView bottomList, EltaRaOfferSpinner offerSpinner, ConstraintLayout headerLayout,
      TextView emptyText, ConstraintLayout listLayout, ProgressBar progressBar,
      ShimmerFrameLayout shimmerTop, ShimmerFrameLayout shimmerBottom, TextView captionText,
      TextView hintText, View topDivider, View bottomDivider) {
    // ViewDataBinding keeps the root view, which getRoot() returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.renewalDate = titleText;
    this.subtitleText = subtitleText;
    this.descriptionCl = contentLayout;
    this.descriptionShimmer = middleDivider;
    this.detailMonForfaitList = topList;
    this.actionText = actionText;
    this.footerText = footerText;
    this.forfaitList = bottomList;
    this.offerSpinner = offerSpinner;
    this.headerLayout = headerLayout;
    this.emptyText = emptyText;
    this.priceCl = listLayout;
    this.progress = progressBar;
    this.shimmerContainer = shimmerTop;
    this.shimmerLayout = shimmerBottom;
    this.captionText = captionText;
    this.hintText = hintText;
    this.view = topDivider;
    this.viewSep2 = bottomDivider;
  }
}

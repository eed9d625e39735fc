/*
 * Holds typed, final references to the views of a list screen with shimmer placeholders, two
 * RecyclerViews, header controls and several labels and guidelines. It has no inflate methods, so
 * an instance only comes from the constructor, which receives thirty-six views plus one nested
 * binding by position. After passing the binding component, root and local field count to
 * ViewDataBinding, it copies each argument into a field; four fields take parameters with other
 * names, and lineHeader is a whole RecyclerSectionBinding rather than a single view. Nothing here
 * binds data or reacts to changes; callers work on the views directly.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

public abstract class ShimmerListBinding extends ViewDataBinding {
  /**
   * Filled from the constructor parameter named backButton.
   */
  @NonNull
  public final ImageButton backBtn;

  @NonNull
  public final TextView panierCount;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout bottomCartRecharge;

  /**
   * Binding of a nested layout rather than a view; its own fields give access to the views inside
   * that section.
   */
  @NonNull
  public final RecyclerSectionBinding lineHeader;

  /**
   * One of two RecyclerViews; categoriesRecycler is the other, so pick by name when attaching
   * adapters.
   */
  @NonNull
  public final RecyclerView productRecycler;

  @NonNull
  public final View divider;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final ConstraintLayout topLayout;

  @NonNull
  public final ImageView panierBtn;

  @NonNull
  public final ImageView notification;

  /**
   * Filled from the constructor parameter named thirdImage.
   */
  @NonNull
  public final ImageView imageProfile;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final RecyclerView categoriesRecycler;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ConstraintLayout bottomLayout;

  /**
   * Filled from the constructor parameter named progressBar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout recyclerCard;

  /**
   * Typed only as View, so layout-specific methods need a cast.
   */
  @NonNull
  public final View actionLayout;

  @NonNull
  public final NestedScrollView scrollTabs;

  @NonNull
  public final View separator;

  /**
   * Filled from the constructor parameter named shimmerLoading; loadingLayout is a second,
   * separate ShimmerFrameLayout.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  @NonNull
  public final TextView voirPlusBtn;

  @NonNull
  public final View spacer;

  @NonNull
  public final Guideline endGuideline;

  /**
   * label1 to label4 are four plain TextViews told apart only by position in the constructor.
   */
  @NonNull
  public final TextView label1;

  @NonNull
  public final TextView label2;

  @NonNull
  public final TextView label3;

  @NonNull
  public final TextView label4;

  @NonNull
  public final Guideline middleGuideline;

  @NonNull
  public final TextView articleNumber;

  @NonNull
  public final View line;

  @NonNull
  public final View bottomDivider;

  /**
   * With this many same-typed parameters, such as TextView, View, Guideline and ConstraintLayout,
   * a reordered argument compiles and silently binds the wrong view; keep parameter and field
   * order in step.
   */
  public ShimmerListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView panierCount, TextView subtitleText, FrameLayout bottomCartRecharge,
      RecyclerSectionBinding lineHeader, RecyclerView productRecycler, View divider,
      Guideline startGuideline, ConstraintLayout contentLayout, ConstraintLayout mainLayout,
      ConstraintLayout topLayout, ImageView panierBtn, ImageView notification,
      ImageView thirdImage, CardView cardView, RecyclerView categoriesRecycler,
      TextView emptyText, ConstraintLayout bottomLayout, ProgressBar progressBar,
      RelativeLayout recyclerCard, View actionLayout, NestedScrollView scrollTabs, View separator,
      ShimmerFrameLayout shimmerLoading, ShimmerFrameLayout loadingLayout, TextView voirPlusBtn,
      View spacer, Guideline endGuideline, TextView label1, TextView label2, TextView label3,
      TextView label4, Guideline middleGuideline, TextView articleNumber, View line,
      View bottomDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backBtn = backButton;
    this.panierCount = panierCount;
    this.subtitleText = subtitleText;
    this.bottomCartRecharge = bottomCartRecharge;
    this.lineHeader = lineHeader;
    this.productRecycler = productRecycler;
    this.divider = divider;
    this.startGuideline = startGuideline;
    this.contentLayout = contentLayout;
    this.mainLayout = mainLayout;
    this.topLayout = topLayout;
    this.panierBtn = panierBtn;
    this.notification = notification;
    this.imageProfile = thirdImage;
    this.cardView = cardView;
    this.categoriesRecycler = categoriesRecycler;
    this.emptyText = emptyText;
    this.bottomLayout = bottomLayout;
    this.progress = progressBar;
    this.recyclerCard = recyclerCard;
    this.actionLayout = actionLayout;
    this.scrollTabs = scrollTabs;
    this.separator = separator;
    this.shimmerLayout = shimmerLoading;
    this.loadingLayout = loadingLayout;
    this.voirPlusBtn = voirPlusBtn;
    this.spacer = spacer;
    this.endGuideline = endGuideline;
    this.label1 = label1;
    this.label2 = label2;
    this.label3 = label3;
    this.label4 = label4;
    this.middleGuideline = middleGuideline;
    this.articleNumber = articleNumber;
    this.line = line;
    this.bottomDivider = bottomDivider;
  }
}

/*
 * Holds 44 references for a screen with a shimmer layout, an empty-state view and two lists. Along
 * with these it holds sort and tab containers, icons, labels, three guidelines and a
 * NestedScrollView. One field, lineSelector, is typed as RecyclerSectionBinding rather than a
 * widget class. Because the class is abstract, a subclass creates it by passing every reference in
 * constructor order and forwarding the binding component, root and local field count to
 * ViewDataBinding. Callers then work on the public fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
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

public abstract class ShimmerContentBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final View emptyStateLayout;

  /**
   * ShimmerFrameLayout from the Facebook shimmer library animates a sheen over its children.
   * startShimmer and stopShimmer turn the effect on and off.
   */
  @NonNull
  public final ShimmerFrameLayout loadingLayout;

  /**
   * Stored as a RecyclerSectionBinding object, not as a widget, so anything under it is reached
   * through that object's own members.
   */
  @NonNull
  public final RecyclerSectionBinding lineSelector;

  @NonNull
  public final Guideline startGuideline;

  @NonNull
  public final LinearLayout listHeader;

  @NonNull
  public final LinearLayout emptyHeader;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final LinearLayout tabsLayout;

  @NonNull
  public final RelativeLayout topLayout;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView firstIcon;

  @NonNull
  public final ImageView imageProfile;

  /**
   * profileButton is a CardView and imageProfile is a separate ImageView; they are set from the
   * parameters cardView and secondIcon.
   */
  @NonNull
  public final CardView profileButton;

  @NonNull
  public final ImageView thirdIcon;

  @NonNull
  public final ImageView fourthIcon;

  /**
   * Each sort direction has two fields: an ImageView icon and a RelativeLayout container,
   * ascSortButton or descSortButton.
   */
  @NonNull
  public final ImageView descSortIcon;

  @NonNull
  public final ImageView ascSortIcon;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  /**
   * notificationList and transactionList are independent RecyclerViews, set from the parameters
   * itemsList and secondItemsList. Each needs its own adapter and layout manager.
   */
  @NonNull
  public final RecyclerView notificationList;

  /**
   * Named progress here but passed in as progressBar.
   */
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rowOne;

  @NonNull
  public final RelativeLayout rowTwo;

  @NonNull
  public final RelativeLayout transactionsTab;

  @NonNull
  public final RelativeLayout ascSortButton;

  @NonNull
  public final RelativeLayout descSortButton;

  @NonNull
  public final RelativeLayout notificationsTab;

  @NonNull
  public final View linesOverlay;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final Guideline endGuideline;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  /**
   * The three Guidelines, startGuideline, endGuideline and bottomGuideline, draw nothing and serve
   * only as constraint anchors.
   */
  @NonNull
  public final Guideline bottomGuideline;

  @NonNull
  public final RecyclerView transactionList;

  @NonNull
  public final TextView labelThree;

  @NonNull
  public final TextView labelFour;

  @NonNull
  public final TextView labelFive;

  @NonNull
  public final TextView labelSix;

  @NonNull
  public final TextView labelSeven;

  @NonNull
  public final TextView labelEight;

  @NonNull
  public final TextView captionText;

  @NonNull
  public final TextView footnoteText;

  /**
   * Forty-seven parameters: three for ViewDataBinding, then 44 references matched to fields by
   * position. Five of them are stored under different names, as the assignments below show.
   */
  public ShimmerContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, View emptyStateLayout, ShimmerFrameLayout loadingLayout,
      RecyclerSectionBinding lineSelector, Guideline startGuideline, LinearLayout listHeader,
      LinearLayout emptyHeader, ConstraintLayout mainLayout, LinearLayout tabsLayout,
      RelativeLayout topLayout, LinearLayout bottomLayout, LinearLayout footerLayout,
      ImageView firstIcon, ImageView secondIcon, CardView cardView, ImageView thirdIcon,
      ImageView fourthIcon, ImageView descSortIcon, ImageView ascSortIcon, TextView titleText,
      TextView subtitleText, RecyclerView itemsList, ProgressBar progressBar,
      RelativeLayout rowOne, RelativeLayout rowTwo, RelativeLayout transactionsTab,
      RelativeLayout ascSortButton, RelativeLayout descSortButton, RelativeLayout notificationsTab, View linesOverlay,
      NestedScrollView scrollView, Guideline endGuideline, TextView labelOne, TextView labelTwo,
      Guideline bottomGuideline, RecyclerView secondItemsList, TextView labelThree,
      TextView labelFour, TextView labelFive, TextView labelSix, TextView labelSeven,
      TextView labelEight, TextView captionText, TextView footnoteText) {
    // Java requires this call first; ViewDataBinding receives the binding component, root and
    // local field count before any reference field is set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.emptyStateLayout = emptyStateLayout;
    this.loadingLayout = loadingLayout;
    this.lineSelector = lineSelector;
    this.startGuideline = startGuideline;
    this.listHeader = listHeader;
    this.emptyHeader = emptyHeader;
    this.mainLayout = mainLayout;
    this.tabsLayout = tabsLayout;
    this.topLayout = topLayout;
    this.bottomLayout = bottomLayout;
    this.footerLayout = footerLayout;
    this.firstIcon = firstIcon;
    this.imageProfile = secondIcon;
    this.profileButton = cardView;
    this.thirdIcon = thirdIcon;
    this.fourthIcon = fourthIcon;
    this.descSortIcon = descSortIcon;
    this.ascSortIcon = ascSortIcon;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.notificationList = itemsList;
    this.progress = progressBar;
    this.rowOne = rowOne;
    this.rowTwo = rowTwo;
    this.transactionsTab = transactionsTab;
    this.ascSortButton = ascSortButton;
    this.descSortButton = descSortButton;
    this.notificationsTab = notificationsTab;
    this.linesOverlay = linesOverlay;
    this.scrollView = scrollView;
    this.endGuideline = endGuideline;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.bottomGuideline = bottomGuideline;
    this.transactionList = secondItemsList;
    this.labelThree = labelThree;
    this.labelFour = labelFour;
    this.labelFive = labelFive;
    this.labelSix = labelSix;
    this.labelSeven = labelSeven;
    this.labelEight = labelEight;
    this.captionText = captionText;
    this.footnoteText = footnoteText;
  }
}

/*
 * Binds a fragment layout that puts a view pager with tabs, a countdown flipper and countdown
 * text, several cards, a cover image, content and banner frames, three kinds of loader, a filter
 * chip, an empty state and a timer layout in final fields. The two static inflate overloads load
 * the layout through ViewDataBinding.inflateInternal, detached from any parent. There are no
 * bindable variables, so the caller pushes all data into the views directly.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.chip.Chip;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.tabs.TabLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;

/**
 * Mixes platform, AndroidX, Material and Shimmer views with two app custom views,
 * CountDownTextView and EltaRaInfoLayout. All of those classes must be available for this binding
 * to load.
 */
public abstract class RenveLinKdoBinding extends ViewDataBinding {

  /**
   * The pager and the TabLayout in tabs are separate views; the tabs do not follow page changes
   * until the two are linked, for example with Material's TabLayoutMediator.
   */
  @NonNull
  public final ViewPager2 viewPager;

  @NonNull
  public final ViewFlipper countdownFlipper;

  @NonNull
  public final CardView balanceCard;

  /**
   * giftCountDown receives the constructor parameter countdownText, so the field and the parameter
   * names differ.
   */
  @NonNull
  public final CountDownTextView giftCountDown;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * Three separate loading views exist, giftLoader as a Material linear indicator, loader as a
   * shimmer placeholder and progress as a platform ProgressBar, and each is shown or hidden on its
   * own.
   */
  @NonNull
  public final LinearProgressIndicator giftLoader;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout bannerFrame;

  /**
   * Typed as EltaRaInfoLayout, the app's custom view, not a generic layout.
   */
  @NonNull
  public final EltaRaInfoLayout infoLayout;

  @NonNull
  public final ShimmerFrameLayout loader;

  /**
   * filterChip is a Material Chip; whether tapping it toggles a checked state depends on its
   * checkable setting, which nothing here sets.
   */
  @NonNull
  public final Chip filterChip;

  @NonNull
  public final RelativeLayout emptyLayout;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ConstraintLayout timerLayout;

  @NonNull
  public final CardView thirdCard;

  public RenveLinKdoBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ViewPager2 viewPager, @NonNull ViewFlipper countdownFlipper,
      @NonNull CardView balanceCard, @NonNull CountDownTextView countdownText,
      @NonNull ImageView coverImage, @NonNull FrameLayout contentFrame,
      @NonNull LinearProgressIndicator giftLoader, @NonNull TextView titleText,
      @NonNull FrameLayout bannerFrame, @NonNull EltaRaInfoLayout infoLayout,
      @NonNull ShimmerFrameLayout loader, @NonNull Chip filterChip,
      @NonNull RelativeLayout emptyLayout, @NonNull TextView emptyText,
      @NonNull ProgressBar progress, @NonNull CardView firstCard, @NonNull CardView secondCard,
      @NonNull TabLayout tabs, @NonNull ConstraintLayout timerLayout, @NonNull CardView thirdCard) {
    // Only a concrete subclass can reach this constructor; after the base constructor, each view
    // is stored once, with countdownText going into giftCountDown.
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.countdownFlipper = countdownFlipper;
    this.balanceCard = balanceCard;
    this.giftCountDown = countdownText;
    this.coverImage = coverImage;
    this.contentFrame = contentFrame;
    this.giftLoader = giftLoader;
    this.titleText = titleText;
    this.bannerFrame = bannerFrame;
    this.infoLayout = infoLayout;
    this.loader = loader;
    this.filterChip = filterChip;
    this.emptyLayout = emptyLayout;
    this.emptyText = emptyText;
    this.progress = progress;
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.tabs = tabs;
    this.timerLayout = timerLayout;
    this.thirdCard = thirdCard;
  }

  @NonNull
  public static RenveLinKdoBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload with a null binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static RenveLinKdoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // A null parent with attachToParent false returns a detached root, which the caller must
    // attach or return from the fragment's view creation.
    return ViewDataBinding.<RenveLinKdoBinding>inflateInternal(inflater, LayoutIds.fragment_club_inwi_kdo, null, false, _bindingComponent);
  }
}

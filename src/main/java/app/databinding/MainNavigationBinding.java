/*
 * Holds references to the views of a main navigation layout: a root RelativeLayout, top
 * containers, a ViewFlipper, a content frame, welcome, title and name texts, profile and
 * notification images with a badge, a BottomNavigationView, a progress bar, a shimmer placeholder,
 * dividers and expanded-header views. It has no inflate method, and the constructor only copies
 * each view into a public final field. Several fields are named differently from the arguments
 * that fill them, so code locating a view should go by field name.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
    public final RelativeLayout mainLayout;
    public final View separator;
    public final ImageButton chatBotButton;
    public final ConstraintLayout container;
    public final ConstraintLayout containtDhabord;
    /**
     * A ViewFlipper shows one child at a time; showNext and showPrevious move between children,
     * and startFlipping advances automatically at its flip interval.
     */
    public final ViewFlipper viewAnimator;
    public final FrameLayout contentFrame;
    public final TextView welcomeText;
    public final CardView cardOne;
    public final ImageButton shortcutButton;
    public final ImageView iconOne;
    public final ImageView notificationButton;
    public final ImageView imageProfile;
    public final CardView cardTwo;
    /**
     * Item taps arrive through the view's item selection listener; this class attaches none.
     */
    public final BottomNavigationView navigation;
    public final TextView labelOne;
    public final TextView titleText;
    public final TextView nameText;
    public final CardView cardThree;
    public final ProgressBar progress;
    /**
     * Shows an animated loading placeholder over its children; startShimmer and stopShimmer turn
     * the effect on and off.
     */
    public final ShimmerFrameLayout shimmer;
    public final View dividerOne;
    public final TextView notificationBadge;
    public final View dividerTwo;
    public final View dividerThree;
    public final View headerAnchor;
    public final View expandedHeader;
    public final View expandedHeaderBackground;

    /**
     * Six arguments are renamed on the way in: menuButton fills chatBotButton, topLayout fills
     * container, iconThree fills imageProfile, bottomNav fills navigation, progressBar fills
     * progress and shimmerLayout fills shimmer. All others keep their names.
     */
    public MainNavigationBinding(Object _bindingComponent, View _root,
          int _localFieldCount, RelativeLayout mainLayout, View separator,
          ImageButton menuButton, ConstraintLayout topLayout,
          ConstraintLayout containtDhabord, ViewFlipper viewAnimator,
          FrameLayout contentFrame, TextView welcomeText,
          CardView cardOne, ImageButton shortcutButton,
          ImageView iconOne, ImageView notificationButton, ImageView iconThree,
          CardView cardTwo, BottomNavigationView bottomNav,
          TextView labelOne, TextView titleText, TextView nameText,
          CardView cardThree, ProgressBar progressBar,
          ShimmerFrameLayout shimmerLayout, View dividerOne,
          TextView notificationBadge, View dividerTwo, View dividerThree,
          View headerAnchor, View expandedHeader, View expandedHeaderBackground) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.separator = separator;
    this.chatBotButton = menuButton;
    this.container = topLayout;
    this.containtDhabord = containtDhabord;
    this.viewAnimator = viewAnimator;
    this.contentFrame = contentFrame;
    this.welcomeText = welcomeText;
    this.cardOne = cardOne;
    this.shortcutButton = shortcutButton;
    this.iconOne = iconOne;
    this.notificationButton = notificationButton;
    this.imageProfile = iconThree;
    this.cardTwo = cardTwo;
    this.navigation = bottomNav;
    this.labelOne = labelOne;
    this.titleText = titleText;
    this.nameText = nameText;
    this.cardThree = cardThree;
    this.progress = progressBar;
    this.shimmer = shimmerLayout;
    this.dividerOne = dividerOne;
    this.notificationBadge = notificationBadge;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
    this.headerAnchor = headerAnchor;
    this.expandedHeader = expandedHeader;
    this.expandedHeaderBackground = expandedHeaderBackground;
  }
}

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

/**
 * Binding for a layout with a content FrameLayout, a BottomNavigationView, a ViewFlipper, a
 * ShimmerFrameLayout, cards and several dividers.
 */
public abstract class MainNavigationBinding extends ViewDataBinding {
    public final RelativeLayout mainLayout;
    public final View separator;
    public final ImageButton chatBotButton;
    public final ConstraintLayout container;
    public final ConstraintLayout bottomLayout;
    public final ViewFlipper flipper;
    public final FrameLayout contentFrame;
    public final TextView titleText;
    public final CardView cardOne;
    public final ImageButton profileButton;
    public final ImageView iconOne;
    public final ImageView iconTwo;
    public final ImageView imageProfile;
    public final CardView cardTwo;
    /**
     * A BottomNavigationView supports at most five menu items, and adding a sixth throws
     * IllegalArgumentException. This class sets neither items nor a selection listener.
     */
    public final BottomNavigationView navigation;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final CardView cardThree;
    public final ProgressBar progress;
    /**
     * This class neither starts nor stops the shimmer.
     */
    public final ShimmerFrameLayout shimmer;
    public final View dividerOne;
    public final TextView labelFour;
    public final View dividerTwo;
    public final View dividerThree;

    /**
     * There are 25 views passed by position. separator and the three divider fields are all plain
     * View, so their order in the call must match exactly or visibility changes hit the wrong
     * line.
     */
    public MainNavigationBinding(Object _bindingComponent, View _root,
          int _localFieldCount, RelativeLayout mainLayout, View separator,
          ImageButton menuButton, ConstraintLayout topLayout,
          ConstraintLayout bottomLayout, ViewFlipper flipper,
          FrameLayout contentFrame, TextView titleText,
          CardView cardOne, ImageButton profileButton,
          ImageView iconOne, ImageView iconTwo, ImageView iconThree,
          CardView cardTwo, BottomNavigationView bottomNav,
          TextView labelOne, TextView labelTwo, TextView labelThree,
          CardView cardThree, ProgressBar progressBar,
          ShimmerFrameLayout shimmerLayout, View dividerOne,
          TextView labelFour, View dividerTwo, View dividerThree) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mainLayout = mainLayout;
    this.separator = separator;
    this.chatBotButton = menuButton;
    this.container = topLayout;
    this.bottomLayout = bottomLayout;
    this.flipper = flipper;
    this.contentFrame = contentFrame;
    this.titleText = titleText;
    this.cardOne = cardOne;
    this.profileButton = profileButton;
    this.iconOne = iconOne;
    this.iconTwo = iconTwo;
    this.imageProfile = iconThree;
    this.cardTwo = cardTwo;
    this.navigation = bottomNav;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
    this.cardThree = cardThree;
    this.progress = progressBar;
    this.shimmer = shimmerLayout;
    this.dividerOne = dividerOne;
    this.labelFour = labelFour;
    this.dividerTwo = dividerTwo;
    this.dividerThree = dividerThree;
  }
}

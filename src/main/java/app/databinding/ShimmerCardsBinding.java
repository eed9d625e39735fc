/*
 * Holds references to the views of a layout built from MaterialCardView tiles (advantages, cinema,
 * gift, level and ticketing), plain cards, a ViewFlipper, a countdown text, a linear progress
 * indicator, a shimmer placeholder, a view pager, a status text and help and creation buttons. Its
 * single inflate method builds the layout from LayoutIds with no parent, no attachment and a null
 * component, then casts the result to this type. The constructor takes views under generic
 * parameter names and stores many of them under descriptive field names, so parameters and fields
 * do not line up by name.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaViewPager;

public abstract class ShimmerCardsBinding extends ViewDataBinding {
    public final ImageView advantagesIcon;
    public final MaterialCardView advantagesLayout;
    public final ImageView imageTwo;
    public final TextView textOne;
    public final TextView textTwo;
    public final ImageView cinemaIcon;
    public final MaterialCardView cinemaLayout;
    public final ImageView imageFour;
    public final TextView textThree;
    public final ConstraintLayout countdownLayout;
    public final CardView cardThree;
    public final TextView textFour;
    /**
     * Shows one child at a time; showNext, showPrevious or startFlipping change which child is
     * visible.
     */
    public final ViewFlipper flipper;
    public final CountDownTextView giftCountDown;
    public final ImageView giftIcon;
    public final MaterialCardView giftLayout;
    /**
     * Can show indeterminate or determinate progress; in determinate mode setProgressCompat
     * animates toward the given value.
     */
    public final LinearProgressIndicator giftLoader;
    public final ImageView imageSix;
    public final TextView textFive;
    public final CardView cardFive;
    public final ImageView levelIcon;
    public final MaterialCardView levelLayout;
    /**
     * Filled from the shimmerLayout argument; startShimmer and stopShimmer control its animated
     * placeholder.
     */
    public final ShimmerFrameLayout loader;
    public final CardView cardSeven;
    public final CardView cardEight;
    public final TextView textSix;
    public final ImageView ticketingIcon;
    public final MaterialCardView ticketingLayout;
    public final ImageView imageNine;
    public final TextView textSeven;
    public final CardView cardTen;
    /**
     * A ConstraintLayout anchor; moving it shifts every view constrained to it.
     */
    public final Guideline guideline;
    public final EltaRaViewPager viewPager;
    public final TextView giftStatusText;
    /**
     * helpButton and clubCreationButton are plain Views, so only generic methods such as
     * setOnClickListener apply without a cast.
     */
    public final View helpButton;
    public final View clubCreationButton;

    /**
     * Fourteen arguments are renamed: imageOne to advantagesIcon, cardOne to advantagesLayout,
     * imageThree to cinemaIcon, cardTwo to cinemaLayout, contentLayout to countdownLayout,
     * countdownText to giftCountDown, imageFive to giftIcon, cardFour to giftLayout,
     * progressIndicator to giftLoader, imageSeven to levelIcon, cardSix to levelLayout,
     * shimmerLayout to loader, imageEight to ticketingIcon and cardNine to ticketingLayout. Every
     * other argument fills its namesake.
     */
    public ShimmerCardsBinding(Object _bindingComponent, View _root,
          int _localFieldCount, ImageView imageOne, MaterialCardView cardOne,
          ImageView imageTwo, TextView textOne, TextView textTwo,
          ImageView imageThree, MaterialCardView cardTwo,
          ImageView imageFour, TextView textThree,
          ConstraintLayout contentLayout, CardView cardThree,
          TextView textFour, ViewFlipper flipper,
          CountDownTextView countdownText, ImageView imageFive,
          MaterialCardView cardFour, LinearProgressIndicator progressIndicator,
          ImageView imageSix, TextView textFive, CardView cardFive,
          ImageView imageSeven, MaterialCardView cardSix,
          ShimmerFrameLayout shimmerLayout, CardView cardSeven,
          CardView cardEight, TextView textSix, ImageView imageEight,
          MaterialCardView cardNine, ImageView imageNine,
          TextView textSeven, CardView cardTen, Guideline guideline,
          EltaRaViewPager viewPager, TextView giftStatusText, View helpButton,
          View clubCreationButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advantagesIcon = imageOne;
    this.advantagesLayout = cardOne;
    this.imageTwo = imageTwo;
    this.textOne = textOne;
    this.textTwo = textTwo;
    this.cinemaIcon = imageThree;
    this.cinemaLayout = cardTwo;
    this.imageFour = imageFour;
    this.textThree = textThree;
    this.countdownLayout = contentLayout;
    this.cardThree = cardThree;
    this.textFour = textFour;
    this.flipper = flipper;
    this.giftCountDown = countdownText;
    this.giftIcon = imageFive;
    this.giftLayout = cardFour;
    this.giftLoader = progressIndicator;
    this.imageSix = imageSix;
    this.textFive = textFive;
    this.cardFive = cardFive;
    this.levelIcon = imageSeven;
    this.levelLayout = cardSix;
    this.loader = shimmerLayout;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.textSix = textSix;
    this.ticketingIcon = imageEight;
    this.ticketingLayout = cardNine;
    this.imageNine = imageNine;
    this.textSeven = textSeven;
    this.cardTen = cardTen;
    this.guideline = guideline;
    this.viewPager = viewPager;
    this.giftStatusText = giftStatusText;
    this.helpButton = helpButton;
    this.clubCreationButton = clubCreationButton;
  }

    /**
     * Passes a null root, attachToRoot false and a null component directly to inflateInternal,
     * with no overload taking a component or parent, and casts the generic result to this type.
     */
    public static ShimmerCardsBinding inflate(android.view.LayoutInflater inflater) {
        return (ShimmerCardsBinding) ViewDataBinding.inflateInternal(inflater, com.eltara.ma.app.LayoutIds.fragment_club_inwi_home, null, false, null);
    }
}

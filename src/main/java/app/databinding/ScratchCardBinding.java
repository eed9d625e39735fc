/*
 * Binds the views of a screen built around a scratch view: three Lottie animations, header, body,
 * result, footer and scratch containers, three CardViews, price and note texts, and a ViewFlipper.
 * Each view is stored once in a public final field by the constructor. The fields' declaration
 * order, the parameter order and the assignment order all differ. A view is therefore traced by
 * its parameter name, not by its position among the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltara.ma.app.common.design.customViews.CustomScratchView;

public abstract class ScratchCardBinding extends ViewDataBinding {
    /**
     * The Barrier is a ConstraintLayout helper that tracks the outermost edge of its referenced
     * views. startGuideline and endGuideline are fixed Guideline markers passed right after
     * iconImage.
     */
    public final Barrier barrier;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout footerLayout;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout resultLayout;

    public final ConstraintLayout scratchLayout;

    public final Guideline endGuideline;

    public final Guideline startGuideline;

    public final ImageButton closeButton;

    public final ImageView badgeIcon;

    public final ImageView cornerIcon;

    public final ImageView footerIcon;

    public final ImageView iconImage;

    public final ImageView resultIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final LinearLayout buttonsLayout;

    public final CardView scratchCard;

    /**
     * animationView, loadingAnimation and successAnimation are all LottieAnimationView. They are
     * the first, third and fifth view arguments, separated by a ConstraintLayout and a ScrollView.
     */
    public final LottieAnimationView animationView;

    public final LottieAnimationView loadingAnimation;

    public final LottieAnimationView successAnimation;

    public final ProgressBar progressBar;

    public final RelativeLayout progressLayout;

    public final ScrollView scrollView;

    public final TextView buttonText;

    public final TextView descriptionText;

    public final TextView detailText;

    public final TextView footerText;

    public final TextView noteText;

    public final TextView oldPriceText;

    public final TextView priceText;

    public final TextView scratchText;

    public final TextView titleText;

    public final ViewFlipper viewFlipper;

    public final View divider;

    /**
     * cardView, resultCard and scratchCard are three separate CardView fields. In the constructor
     * cardView comes early, resultCard follows resultLayout, and scratchCard follows scratchView.
     */
    public final CardView cardView;

    public final CardView resultCard;

    public final CustomScratchView scratchView;
    /**
     * rouletteInfoLayout is the last constructor parameter but is assigned between scratchView and
     * scratchCard. Each assignment is an independent store, so this order has no effect.
     */
    public final ConstraintLayout rouletteInfoLayout;

    /**
     * Arguments are positional. Same-type neighbours that can be swapped without a compile error
     * include startGuideline and endGuideline, resultIcon and secondIcon, priceText and
     * oldPriceText, and detailText and noteText.
     */
    public ScratchCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 LottieAnimationView animationView, ConstraintLayout contentLayout,
                                 LottieAnimationView loadingAnimation, ScrollView scrollView,
                                 LottieAnimationView successAnimation, ImageButton closeButton, TextView titleText,
                                 CardView cardView, ConstraintLayout headerLayout, ConstraintLayout bodyLayout,
                                 TextView descriptionText, ViewFlipper viewFlipper, ImageView iconImage,
                                 Guideline startGuideline, Guideline endGuideline,
                                 ConstraintLayout scratchLayout, TextView scratchText,
                                 ConstraintLayout resultLayout, CardView resultCard, ImageView resultIcon,
                                 ImageView secondIcon, LinearLayout buttonsLayout, ImageView thirdIcon,
                                 TextView buttonText, ProgressBar progressBar, RelativeLayout progressLayout,
                                 CustomScratchView scratchView, CardView scratchCard,
                                 ConstraintLayout footerLayout, ImageView footerIcon, TextView footerText,
                                 TextView priceText, TextView oldPriceText, Barrier barrier, ImageView badgeIcon,
                                 TextView detailText, TextView noteText, ImageView cornerIcon, View divider,
                                 ConstraintLayout rouletteInfoLayout) {
        // Initialises ViewDataBinding with the root view, the binding component and the number of
        // observable fields to watch. This must happen before the fields are stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.animationView = animationView;
        this.contentLayout = contentLayout;
        this.loadingAnimation = loadingAnimation;
        this.scrollView = scrollView;
        this.successAnimation = successAnimation;
        this.closeButton = closeButton;
        this.titleText = titleText;
        this.cardView = cardView;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.descriptionText = descriptionText;
        this.viewFlipper = viewFlipper;
        this.iconImage = iconImage;
        this.startGuideline = startGuideline;
        this.endGuideline = endGuideline;
        this.scratchLayout = scratchLayout;
        this.scratchText = scratchText;
        this.resultLayout = resultLayout;
        this.resultCard = resultCard;
        this.resultIcon = resultIcon;
        this.secondIcon = secondIcon;
        this.buttonsLayout = buttonsLayout;
        this.thirdIcon = thirdIcon;
        this.buttonText = buttonText;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.scratchView = scratchView;
        this.rouletteInfoLayout = rouletteInfoLayout;
        this.scratchCard = scratchCard;
        this.footerLayout = footerLayout;
        this.footerIcon = footerIcon;
        this.footerText = footerText;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.barrier = barrier;
        this.badgeIcon = badgeIcon;
        this.detailText = detailText;
        this.noteText = noteText;
        this.cornerIcon = cornerIcon;
        this.divider = divider;
    }
}

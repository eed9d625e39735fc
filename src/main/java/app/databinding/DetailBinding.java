/*
 * Gathers the views of a detail screen into public final fields, set once by the constructor. The
 * screen has images, price and percent texts, linear and circular progress bars, several layout
 * containers, three Guidelines and five plain View separators or overlays. Two fields hold objects
 * of other binding types rather than views, so the views inside them are reached through those
 * objects. Callers read the fields directly and never reassign them.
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

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

import com.mikhaellopez.circularprogressbar.CircularProgressBar;

public abstract class DetailBinding extends ViewDataBinding {
    /**
     * bottomGuideline, guideline and middleGuideline are ConstraintLayout Guidelines: invisible
     * position markers that other views are constrained to. They are passed far apart in the
     * constructor, so their argument positions must be matched individually.
     */
    public final Guideline bottomGuideline;

    public final Guideline guideline;

    public final Guideline middleGuideline;

    public final ImageButton button;

    public final ImageButton shareButton;

    public final CardView cardView;

    public final ConstraintLayout bodyLayout;

    public final ConstraintLayout bottomBarLayout;

    public final ConstraintLayout contentLayout;

    public final ConstraintLayout infoLayout;

    public final ConstraintLayout priceLayout;

    public final ImageView arrowIcon;

    public final ImageView badgeImage;

    public final ImageView iconImage;

    public final ImageView imageView;

    public final ImageView logoImage;

    public final ImageView secondIcon;

    public final ImageView statusIcon;

    public final ImageView thumbnailImage;

    public final LinearLayout actionsLayout;

    public final LinearLayout headerLayout;

    public final LinearLayout leftLayout;

    public final LinearLayout rightLayout;

    /**
     * progressBar is the standard Android ProgressBar. circularProgress, below, is a separate
     * library view, so either can be updated without touching the other.
     */
    public final ProgressBar progressBar;

    public final RelativeLayout footerLayout;

    public final RelativeLayout mainLayout;

    public final RelativeLayout progressLayout;

    public final ScrollView scrollView;

    public final TextView captionText;

    public final TextView durationText;

    public final TextView oldPriceText;

    public final TextView percentText;

    public final TextView priceText;

    public final TextView subtitleText;

    public final TextView summaryText;

    public final TextView titleText;

    /**
     * bottomDivider, divider, footerDivider, overlay and separator are typed as plain View, so any
     * view subclass in these argument slots is accepted without a compile error.
     */
    public final View bottomDivider;

    public final View divider;

    public final View footerDivider;

    public final View overlay;

    public final View separator;

    public final CircularProgressBar circularProgress;

    /**
     * detailView holds a RecyclerSectionBinding object and sectionView holds a
     * LottieAnimationBinding object, not View instances. Their views are reached through those
     * objects.
     */
    public final RecyclerSectionBinding detailView;

    public final LottieAnimationBinding sectionView;

    /**
     * Arguments are positional and follow the layout's own order, not the field order. Runs of the
     * same type can be swapped silently: thumbnailImage, logoImage, statusIcon and arrowIcon are
     * four consecutive ImageViews; leftLayout and rightLayout are LinearLayouts; iconImage and
     * secondIcon are ImageViews; priceText and oldPriceText, and subtitleText and captionText, are
     * TextView pairs.
     */
    public DetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
                            ImageButton button, TextView titleText, ImageView imageView, RelativeLayout mainLayout,
                            LottieAnimationBinding sectionView, ConstraintLayout contentLayout,
                            RecyclerSectionBinding detailView, TextView summaryText, Guideline guideline,
                            LinearLayout headerLayout, ConstraintLayout bodyLayout, RelativeLayout footerLayout,
                            ImageButton shareButton, ImageView thumbnailImage, ImageView logoImage,
                            ImageView statusIcon, ImageView arrowIcon, CardView cardView, ImageView badgeImage,
                            LinearLayout leftLayout, LinearLayout rightLayout, TextView percentText,
                            ProgressBar progressBar, CircularProgressBar circularProgress,
                            RelativeLayout progressLayout, View divider, ScrollView scrollView, View separator,
                            ImageView iconImage, ImageView secondIcon, TextView durationText,
                            Guideline bottomGuideline, ConstraintLayout infoLayout, View overlay, TextView priceText,
                            TextView oldPriceText, ConstraintLayout priceLayout, LinearLayout actionsLayout,
                            View bottomDivider, Guideline middleGuideline, TextView subtitleText,
                            TextView captionText, View footerDivider, ConstraintLayout bottomBarLayout) {
        // The superclass is set up first with the root view, the binding component and the number
        // of observable fields it watches. Only then are the subclass fields assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.titleText = titleText;
        this.imageView = imageView;
        this.mainLayout = mainLayout;
        this.sectionView = sectionView;
        this.contentLayout = contentLayout;
        this.detailView = detailView;
        this.summaryText = summaryText;
        this.guideline = guideline;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.footerLayout = footerLayout;
        this.shareButton = shareButton;
        this.thumbnailImage = thumbnailImage;
        this.logoImage = logoImage;
        this.statusIcon = statusIcon;
        this.arrowIcon = arrowIcon;
        this.cardView = cardView;
        this.badgeImage = badgeImage;
        this.leftLayout = leftLayout;
        this.rightLayout = rightLayout;
        this.percentText = percentText;
        this.progressBar = progressBar;
        this.circularProgress = circularProgress;
        this.progressLayout = progressLayout;
        this.divider = divider;
        this.scrollView = scrollView;
        this.separator = separator;
        this.iconImage = iconImage;
        this.secondIcon = secondIcon;
        this.durationText = durationText;
        this.bottomGuideline = bottomGuideline;
        this.infoLayout = infoLayout;
        this.overlay = overlay;
        this.priceText = priceText;
        this.oldPriceText = oldPriceText;
        this.priceLayout = priceLayout;
        this.actionsLayout = actionsLayout;
        this.bottomDivider = bottomDivider;
        this.middleGuideline = middleGuideline;
        this.subtitleText = subtitleText;
        this.captionText = captionText;
        this.footerDivider = footerDivider;
        this.bottomBarLayout = bottomBarLayout;
    }
}

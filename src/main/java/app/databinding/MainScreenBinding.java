/*
 * Holds typed references to a main screen with a header, a list, a loading bar, an overlay,
 * scrolling content and guidelines, for a concrete data binding subclass. Besides plain views it
 * holds sectionBinding, a RecyclerSectionBinding, so that section's views, including its own
 * itemsList, are reached through the nested binding rather than through fields here. The
 * constructor forwards the component, root and observable field count to ViewDataBinding and
 * assigns the eighteen arguments to final fields once.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class MainScreenBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton backButton;
    @NonNull
    public final RecyclerView itemsList;
    /**
     * This binding's itemsList and sectionBinding.itemsList are separate fields of separate
     * bindings; use the path that names the list you mean.
     */
    @NonNull
    public final RecyclerSectionBinding sectionBinding;
    @NonNull
    public final Guideline topGuide;
    @NonNull
    public final ConstraintLayout headerContainer;
    @NonNull
    public final ImageView heroImage;
    @NonNull
    public final ImageView logoImage;
    @NonNull
    public final CardView summaryCard;
    @NonNull
    public final ProgressBar loadingBar;
    @NonNull
    public final RelativeLayout overlayContainer;
    @NonNull
    public final View overlayDivider;
    @NonNull
    public final ScrollView contentScroll;
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final ImageView rightIcon;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final Guideline startGuide;
    @NonNull
    public final Guideline endGuide;
    @NonNull
    public final ConstraintLayout footerContainer;

    /**
     * Arguments are matched only by position: the three Guideline and four ImageView parameters
     * share types, so a reordered call would swap them silently.
     */
    public MainScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , RecyclerView itemsList
        , RecyclerSectionBinding sectionBinding
        , Guideline topGuide
        , ConstraintLayout headerContainer
        , ImageView heroImage
        , ImageView logoImage
        , CardView summaryCard
        , ProgressBar loadingBar
        , RelativeLayout overlayContainer
        , View overlayDivider
        , ScrollView contentScroll
        , ImageView leftIcon
        , ImageView rightIcon
        , TextView titleText
        , Guideline startGuide
        , Guideline endGuide
        , ConstraintLayout footerContainer
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.itemsList = itemsList;
        this.sectionBinding = sectionBinding;
        this.topGuide = topGuide;
        this.headerContainer = headerContainer;
        this.heroImage = heroImage;
        this.logoImage = logoImage;
        this.summaryCard = summaryCard;
        this.loadingBar = loadingBar;
        this.overlayContainer = overlayContainer;
        this.overlayDivider = overlayDivider;
        this.contentScroll = contentScroll;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.titleText = titleText;
        this.startGuide = startGuide;
        this.endGuide = endGuide;
        this.footerContainer = footerContainer;
    }
}

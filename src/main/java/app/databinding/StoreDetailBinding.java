/*
 * Holds twenty-four views of a store detail screen as final fields set once by the constructor.
 * These include four RecyclerViews, several ConstraintLayout sections, two cards, two extended
 * FABs and a ProgressBar. There are no bound variables and no inflate helper, so a subclass that
 * has already found the views passes them in. Three parameters are stored under different field
 * names, so code must use the field names, not the parameter names.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

public abstract class StoreDetailBinding extends ViewDataBinding {

    // init section
    public StoreDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RecyclerView filtersList, RecyclerView categoriesList, ImageButton backButton,
        RecyclerView offersList, LinearLayout actionsLayout, ConstraintLayout headerLayout,
        ConstraintLayout contentLayout, View divider, ConstraintLayout bannerLayout,
        CardView bannerCard, ImageView bannerImage, ConstraintLayout footerLayout,
        ConstraintLayout toolbarLayout, ImageView logoImage, ProgressBar progressBar,
        ImageView closeIcon, ConstraintLayout emptyLayout, RecyclerView reviewsList,
        CardView summaryCard, ExtendedFloatingActionButton primaryFab,
        ExtendedFloatingActionButton secondaryFab, TextView titleView, TextView subtitleView,
        TextView priceView) {
        super(_bindingComponent, _root, _localFieldCount);

        // The filtersList parameter is stored as agencyFilterRecycler.
        this.agencyFilterRecycler = filtersList;
        this.categoriesList = categoriesList;
        this.backButton = backButton;
        this.offersList = offersList;
        this.actionsLayout = actionsLayout;
        this.headerLayout = headerLayout;
        this.contentLayout = contentLayout;
        this.divider = divider;
        this.bannerLayout = bannerLayout;
        this.bannerCard = bannerCard;
        this.bannerImage = bannerImage;
        this.footerLayout = footerLayout;
        this.toolbarLayout = toolbarLayout;
        this.logoImage = logoImage;
        // A ProgressBar held as a plain field. Showing or hiding it is up to code outside this
        // class.
        this.progressBar = progressBar;
        this.closeIcon = closeIcon;
        this.emptyLayout = emptyLayout;
        this.reviewsList = reviewsList;
        // The summaryCard parameter is stored as searchZone.
        this.searchZone = summaryCard;
        // primaryFab keeps its parameter name. Only the second FAB is renamed.
        this.primaryFab = primaryFab;
        // The secondaryFab parameter is stored as showMore.
        this.showMore = secondaryFab;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.priceView = priceView;
    }

    // variables section
    public final RecyclerView agencyFilterRecycler;
    public final RecyclerView categoriesList;
    public final ImageButton backButton;
    public final RecyclerView offersList;
    public final LinearLayout actionsLayout;
    public final ConstraintLayout headerLayout;
    public final ConstraintLayout contentLayout;
    public final View divider;
    public final ConstraintLayout bannerLayout;
    public final CardView bannerCard;
    public final ImageView bannerImage;
    public final ConstraintLayout footerLayout;
    public final ConstraintLayout toolbarLayout;
    public final ImageView logoImage;
    public final ProgressBar progressBar;
    public final ImageView closeIcon;
    public final ConstraintLayout emptyLayout;
    public final RecyclerView reviewsList;
    /**
     * Field named searchZone, set from the summaryCard parameter.
     */
    public final CardView searchZone;
    public final ExtendedFloatingActionButton primaryFab;
    /**
     * Field named showMore, set from the secondaryFab parameter.
     */
    public final ExtendedFloatingActionButton showMore;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView priceView;
}

/*
 * Exposes the views of the fragment_offres_idar layout as final fields and builds itself through
 * static inflate methods that use a parent given by the caller. ageRow, filterDateRow,
 * filterStockRow and searchRow are typed by other classes of this package rather than by widgets.
 * inflate hands the layout id, parent and attachToParent flag to ViewDataBinding.inflateInternal
 * and casts the result, so the concrete subclass created there supplies the views to the
 * constructor. Lists, an empty placeholder, an error container and a progress bar all sit side by
 * side as fields, and this class toggles none of them.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.LayoutIds;

public abstract class OffersBinding extends androidx.databinding.ViewDataBinding {
    public final DetailRowsBinding ageRow;

    public final ConstraintLayout bottomContainer;

    public final ConstraintLayout containerFilter;

    /**
     * dateList and filtersList are separate RecyclerViews. Each needs its own adapter and layout
     * manager before it shows rows.
     */
    public final RecyclerView dateList;

    public final ConstraintLayout emptyPlaceholder;

    public final ConstraintLayout errorRetry;

    public final SettingsToggleBinding filterDateRow;

    public final RecyclerView filtersList;

    public final IconItemBindingBase filterStockRow;

    public final ProgressBar progress;

    public final ConstraintLayout quotaContainer;

    public final NestedScrollView scrollView;

    public final IconTextBinding searchRow;

    public final ConstraintLayout smsPanel;

    public final TextView dateText;

    public final TextView titleText;

    public final TextView txtEmpty;

    public final TextView warningMessage;

    // inflate method
    public static OffersBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent) {
        DataBindingUtil.getDefaultComponent();
        // Passes a null component and forwards parent and attachToParent unchanged.
        return inflate(inflater, parent, attachToParent, null);
    }

    public static OffersBinding inflate(final LayoutInflater inflater, final ViewGroup parent, final boolean attachToParent, final Object component) {
        // When attachToParent is true, the inflated root is added to parent. When it is false,
        // parent only supplies layout params and the caller adds the view. With a null parent
        // there is nothing to attach to.
        return (OffersBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_offres_idar, parent, attachToParent, component);
    }

    /**
     * Parameters are matched purely by position. The four package-typed row objects and the
     * TextViews at the end are the easiest to misorder, because a swap between two of the same
     * type still compiles.
     */
    public OffersBinding(final Object bindingComponent, final View view, final int localFieldCount, final DetailRowsBinding ageRow, final ConstraintLayout bottomContainer, final ConstraintLayout containerFilter, final RecyclerView dateList, final ConstraintLayout emptyPlaceholder, final ConstraintLayout errorRetry, final SettingsToggleBinding filterDateRow, final RecyclerView filtersList, final IconItemBindingBase filterStockRow, final ProgressBar progress, final ConstraintLayout quotaContainer, final NestedScrollView scrollView, final IconTextBinding searchRow, final ConstraintLayout smsPanel, final TextView dateText, final TextView titleText, final TextView txtEmpty, final TextView warningMessage) {
        super(bindingComponent, view, localFieldCount);
        this.ageRow = ageRow;
        this.bottomContainer = bottomContainer;
        this.containerFilter = containerFilter;
        this.dateList = dateList;
        this.emptyPlaceholder = emptyPlaceholder;
        this.errorRetry = errorRetry;
        this.filterDateRow = filterDateRow;
        this.filtersList = filtersList;
        this.filterStockRow = filterStockRow;
        this.progress = progress;
        this.quotaContainer = quotaContainer;
        this.scrollView = scrollView;
        this.searchRow = searchRow;
        this.smsPanel = smsPanel;
        this.dateText = dateText;
        this.titleText = titleText;
        this.txtEmpty = txtEmpty;
        this.warningMessage = warningMessage;
    }
}

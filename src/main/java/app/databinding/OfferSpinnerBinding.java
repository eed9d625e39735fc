/*
 * Abstract binding that holds six views of an offer screen and stores each in a final field from
 * its constructor. They are a custom spinner, a RecyclerView, a custom info layout, a
 * NestedScrollView, a ProgressBar and a divider.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

public abstract class OfferSpinnerBinding extends ViewDataBinding {

    public final EltaRaOfferSpinner spinner;
    public final RecyclerView offerList;
    public final EltaRaInfoLayout infoLayout;
    public final NestedScrollView scrollView;
    public final ProgressBar progressBar;
    public final View divider;

    /**
     * Most arguments have distinct types, so a misordered subclass call usually fails to compile;
     * the divider, however, accepts any View.
     */
    public OfferSpinnerBinding(Object component, View root, int localFieldCount,
            EltaRaOfferSpinner spinner, RecyclerView offerList,
            EltaRaInfoLayout infoLayout, NestedScrollView scrollView,
            ProgressBar progressBar, View divider) {
        super(component, root, localFieldCount);
        this.spinner = spinner;
        this.offerList = offerList;
        this.infoLayout = infoLayout;
        this.scrollView = scrollView;
        this.progressBar = progressBar;
        this.divider = divider;
    }


}

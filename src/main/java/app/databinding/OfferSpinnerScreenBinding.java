/*
 * Holds the views of a screen with an offer spinner, a RecyclerView, an info layout, a
 * NestedScrollView, a progress bar and a bottom spacer; it has no inflate method.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

public abstract class OfferSpinnerScreenBinding extends ViewDataBinding {
    public final EltaRaOfferSpinner offerSpinner;
    /**
     * Nothing in this class sets its adapter or layout manager.
     */
    public final RecyclerView storesRecyclerView;
    public final EltaRaInfoLayout infoLayout;
    public final NestedScrollView scrollView;
    public final ProgressBar loadingBar;
    public final View bottomSpacer;

    /**
     * The offerList argument is stored in storesRecyclerView; the other arguments keep their
     * names.
     */
    public OfferSpinnerScreenBinding(Object _bindingComponent, View _root,
          int _localFieldCount, EltaRaOfferSpinner offerSpinner,
          RecyclerView offerList, EltaRaInfoLayout infoLayout,
          NestedScrollView scrollView, ProgressBar loadingBar,
          View bottomSpacer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerSpinner = offerSpinner;
    this.storesRecyclerView = offerList;
    this.infoLayout = infoLayout;
    this.scrollView = scrollView;
    this.loadingBar = loadingBar;
    this.bottomSpacer = bottomSpacer;
  }
}

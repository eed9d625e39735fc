/*
 * Holds typed references to the views of an offer list layout: a custom offer spinner, a custom
 * info layout, a NestedScrollView, a divider, a RecyclerView and a ShimmerFrameLayout. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view once in a public final field for the subclasses that locate them.
 */
package app.databinding;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

public abstract class OfferListBinding3 extends ViewDataBinding {

  public final EltaRaOfferSpinner offerSpinner;

  public final EltaRaInfoLayout infoLayout;

  public final NestedScrollView scrollView;

  public final View divider;

  public final RecyclerView offerList;

  public final ShimmerFrameLayout shimmerLayout;

  public OfferListBinding3(Object _bindingComponent, View _root, int _localFieldCount,
      EltaRaOfferSpinner offerSpinner, EltaRaInfoLayout infoLayout, NestedScrollView scrollView,
      View divider, RecyclerView offerList, ShimmerFrameLayout shimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.offerSpinner = offerSpinner;
    this.infoLayout = infoLayout;
    this.scrollView = scrollView;
    this.divider = divider;
    this.offerList = offerList;
    this.shimmerLayout = shimmerLayout;
  }
}

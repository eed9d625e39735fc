/*
 * Gives typed access to an offer list screen: a RecyclerView of items, a custom offer spinner, an
 * info layout, a loading bar and a NestedScrollView. The constructor forwards the first three
 * arguments to ViewDataBinding and stores the five views unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

public abstract class OfferListBinding extends ViewDataBinding {
  public final RecyclerView itemsList;

  public final EltaRaOfferSpinner offerSpinner;

  public final EltaRaInfoLayout infoLayout;

  public final ProgressBar loadingBar;

  public final NestedScrollView scrollView;

  /**
   * Each view parameter has a distinct type here, so a misordered call fails to compile instead of
   * binding the wrong view.
   */
  public OfferListBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView itemsList, EltaRaOfferSpinner offerSpinner,
      EltaRaInfoLayout infoLayout, ProgressBar loadingBar, NestedScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemsList = itemsList;
    this.offerSpinner = offerSpinner;
    this.infoLayout = infoLayout;
    this.loadingBar = loadingBar;
    this.scrollView = scrollView;
  }
}

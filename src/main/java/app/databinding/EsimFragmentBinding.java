/*
 * Holds the views of a screen made of a custom header, an offer spinner, an info layout, a
 * RecyclerView and a progress bar, and inflates them from LayoutIds.fragment_esim. The
 * single-argument inflate forwards a null component. Both overloads inflate detached from any
 * parent, so the caller must attach getRoot() to its container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.common.design.customViews.EltaRaInfoLayout;
import com.eltara.ma.app.common.design.customViews.EltaRaOfferSpinner;

public abstract class EsimFragmentBinding extends ViewDataBinding {
    public final EltaRaHeader header;
    public final EltaRaOfferSpinner offerSpinner;
    public final EltaRaInfoLayout infoLayout;
    /**
     * The list stays empty until a layout manager and an adapter are set on it.
     */
    public final RecyclerView itemList;
    public final ProgressBar loadingBar;

    /**
     * Each view argument is stored unchanged in the field of the same name.
     */
    public EsimFragmentBinding(Object _bindingComponent, View _root,
          int _localFieldCount, EltaRaHeader header,
          EltaRaOfferSpinner offerSpinner, EltaRaInfoLayout infoLayout,
          RecyclerView itemList, ProgressBar loadingBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.offerSpinner = offerSpinner;
    this.infoLayout = infoLayout;
    this.itemList = itemList;
    this.loadingBar = loadingBar;
  }

  /**
   * Forwards a null component to the two-argument overload.
   */
  public static EsimFragmentBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static EsimFragmentBinding inflate(LayoutInflater inflater,
      Object component) {
    // The parent is null and attachment is false, so the root's layout params are not resolved
    // against a container here.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_esim, null, false, component);
  }
}

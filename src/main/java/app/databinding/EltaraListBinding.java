/*
 * Binds a list layout that has a title, header, RecyclerView, progress bar, shimmer placeholder,
 * empty text and a ViewFlipper. The static inflate methods build an instance from
 * LayoutIds.fragment_eltara_list, and the constructor stores each child view in a final field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Holds final references to one layout's views, including the custom EltaRaHeader and a
 * ShimmerFrameLayout.
 */
public abstract class EltaraListBinding extends ViewDataBinding {


  public final TextView titleText;

  public final RelativeLayout headerLayout;

  public final TextView subtitleText;

  public final ViewFlipper viewFlipper;

  public final EltaRaHeader header;

  public final RecyclerView list;

  public final ProgressBar progressBar;

  public final ShimmerFrameLayout shimmerLayout;

  public final TextView emptyText;

  public EltaraListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, RelativeLayout headerLayout, TextView subtitleText,
      ViewFlipper viewFlipper, EltaRaHeader header, RecyclerView list, ProgressBar progressBar,
      ShimmerFrameLayout shimmerLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.subtitleText = subtitleText;
    this.viewFlipper = viewFlipper;
    this.header = header;
    this.list = list;
    this.progressBar = progressBar;
    this.shimmerLayout = shimmerLayout;
    this.emptyText = emptyText;
  }

  /**
   * Convenience entry point that delegates to the two-argument inflate with a null component, so
   * the result is bound without a DataBindingComponent.
   */
  public static EltaraListBinding inflate(LayoutInflater inflater) {
    // The default component is fetched but a null component is passed on.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static EltaraListBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and attachToParent set to false, so the returned binding's root is
    // detached and the caller must attach it. The inflated object is returned typed as this
    // binding.
    return ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_eltara_list, null, false, component);
  }
}

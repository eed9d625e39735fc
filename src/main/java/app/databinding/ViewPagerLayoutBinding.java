/*
 * Holds typed, final references to a view-pager layout made of a ViewFlipper, a card, a shimmer
 * placeholder, an AutoScrollViewPager and a TabLayout, and can inflate that layout. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view by name. Both inflate methods end in ViewDataBinding.inflateInternal with
 * LayoutIds.eltara_viewpager_layout, no parent and no attach.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.demono.AutoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class ViewPagerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final AutoScrollViewPager viewPager;

  @NonNull
  public final TabLayout tabLayout;

  /**
   * Parameter order, with rootLayout first and viewPager before shimmerLayout, differs from the
   * field order; assignments go by name.
   */
  public ViewPagerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, ViewFlipper viewFlipper, CardView cardView,
      AutoScrollViewPager viewPager, ShimmerFrameLayout shimmerLayout, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewFlipper = viewFlipper;
    this.rootLayout = rootLayout;
    this.cardView = cardView;
    this.viewPager = viewPager;
    this.shimmerLayout = shimmerLayout;
    this.tabLayout = tabLayout;
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static ViewPagerLayoutBinding inflate(@NonNull LayoutInflater inflater,
      Object component) {
    // The returned root is detached and has no layout params from its layout_ attributes, since no
    // parent is given.
    return ViewDataBinding.<ViewPagerLayoutBinding>inflateInternal(inflater, LayoutIds.eltara_viewpager_layout, null, false, component);
  }
}

/*
 * Binds the QR-code recharge fragment layout: a title, a ViewFlipper for switching content, a
 * submit button, a custom header, a recharge list with a shimmer placeholder and an empty-state
 * text. inflate(LayoutInflater) delegates with a null component to inflate(LayoutInflater,
 * Object). That overload inflates the fragment layout resource detached and casts the result to
 * this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class QrCodeRechargeBinding extends ViewDataBinding {
  public final TextView titleText;

  /**
   * A ViewFlipper shows one child at a time, selected by index with setDisplayedChild.
   */
  public final ViewFlipper contentFlipper;

  public final MaterialButton submitButton;

  public final FrameLayout containerLayout;

  public final EltaRaHeader header;

  public final RecyclerView list;

  public final ShimmerFrameLayout shimmer;

  public final TextView emptyText;

  public QrCodeRechargeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView titleText, ViewFlipper contentFlipper,
      MaterialButton submitButton, FrameLayout containerLayout, EltaRaHeader header,
      RecyclerView rechargeList, ShimmerFrameLayout shimmerLayout, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.contentFlipper = contentFlipper;
    this.submitButton = submitButton;
    this.containerLayout = containerLayout;
    this.header = header;
    // list is set from the rechargeList argument, and shimmer from shimmerLayout.
    this.list = rechargeList;
    this.shimmer = shimmerLayout;
    this.emptyText = emptyText;
  }

  public static QrCodeRechargeBinding inflate(LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static QrCodeRechargeBinding inflate(LayoutInflater inflater,
      Object component) {
    // With no parent and attachToParent false, the root is returned unattached, so the caller
    // places getRoot() in its hierarchy.
    return (QrCodeRechargeBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.fragment_qr_code_recharge, null, false, component);
  }
}

/*
 * Holds references to the views of the campus swap result layout and builds them from that layout.
 * The constructor only stores the nine views it is given. Both inflate methods end in
 * ViewDataBinding.inflateInternal with no parent and no attaching, so the caller adds the returned
 * root to its own hierarchy. No variables are declared, and nothing in the class writes to the
 * views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Holds the views of the campus swap result screen, including the EltaRaHeader.
 */
public abstract class CampusSwapResultBinding extends ViewDataBinding {
  public final FrameLayout contentContainer;
  
  public final ImageView backIcon;
  
  public final AppCompatButton actionButton;
  
  public final TextView footerText;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  public final ImageView iconView;
  
  public final RelativeLayout rootLayout;
  
  public final EltaRaHeader header;
  
  /**
   * Same-typed arguments map by position: paramTextView1 is titleText, paramTextView2 subtitleText
   * and paramTextView3 footerText, while paramImageView1 is backIcon and paramImageView2 iconView.
   */
  public CampusSwapResultBinding(Object paramObject, View paramView, int paramInt, AppCompatButton paramAppCompatButton, TextView paramTextView1, FrameLayout paramFrameLayout, EltaRaHeader paramEltaRaHeader, ImageView paramImageView1, TextView paramTextView2, ImageView paramImageView2, RelativeLayout paramRelativeLayout, TextView paramTextView3) {
    super(paramObject, paramView, paramInt);
    this.actionButton = paramAppCompatButton;
    this.titleText = paramTextView1;
    this.contentContainer = paramFrameLayout;
    this.header = paramEltaRaHeader;
    this.backIcon = paramImageView1;
    this.subtitleText = paramTextView2;
    this.iconView = paramImageView2;
    this.rootLayout = paramRelativeLayout;
    this.footerText = paramTextView3;
  }
  
  public static CampusSwapResultBinding inflate(LayoutInflater paramLayoutInflater) {
    // The value returned here is discarded, so the delegate below receives null as its component
    // rather than the default one.
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, null);
  }
  
  public static CampusSwapResultBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    // paramObject is passed on as the binding component. With a null parent and attachToParent
    // false, the root view gets no layout params from a parent.
    return (CampusSwapResultBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, LayoutIds.fragment_campus_swap_result_layout, null, false, paramObject);
  }
}

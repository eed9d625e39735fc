/*
 * Holds the views of one generosity item: title and subtitle texts, an icon and a FrameLayout
 * container. Its inflate methods take a parent and an attach flag, which suits rows created inside
 * a list.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class GenerosityItemBinding3 extends ViewDataBinding {
  public final FrameLayout container;
  
  public final ImageView iconView;
  
  public final TextView subtitleText;
  
  public final TextView titleText;
  
  public GenerosityItemBinding3(Object paramObject, View paramView, int paramInt, TextView paramTextView1, TextView paramTextView2, ImageView paramImageView, FrameLayout paramFrameLayout) {
    super(paramObject, paramView, paramInt);
    // paramTextView1 is titleText and paramTextView2 is subtitleText. The container arrives last.
    this.titleText = paramTextView1;
    this.subtitleText = paramTextView2;
    this.iconView = paramImageView;
    this.container = paramFrameLayout;
  }
  
  public static GenerosityItemBinding3 inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean) {
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, paramViewGroup, paramBoolean, null);
  }
  
  public static GenerosityItemBinding3 inflate(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, boolean paramBoolean, Object paramObject) {
    // The parent and attach flag pass straight through. With a parent and false, the root takes
    // the parent's layout params without being added, which a RecyclerView adapter needs because
    // the RecyclerView adds the view itself.
    return (GenerosityItemBinding3)ViewDataBinding.inflateInternal(paramLayoutInflater, LayoutIds.adsl_generosity_item, paramViewGroup, paramBoolean, paramObject);
  }
}

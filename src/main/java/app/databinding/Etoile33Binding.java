/*
 * Holds the views of the etoile33 screen and ties them to one Etoile33StateResponse. The views are
 * a header, a ViewFlipper, status, footer and help sections, a countdown text, a circular progress
 * indicator and a button. The state field keeps the model, and setState(), left abstract, is where
 * a subclass applies it to the views. Both inflate methods build the screen without a parent or
 * attaching, and the one-argument form passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.CountDownTextView;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.data.models.myLine.Etoile33StateResponse;

public abstract class Etoile33Binding extends ViewDataBinding {
  public final MaterialButton actionButton;
  
  public final TextView titleText;
  
  public final CircularProgressIndicator progress;
  
  public final ViewFlipper flipper;
  
  public final RelativeLayout actionLayout;
  
  public final TextView statusText;
  
  public final FrameLayout progressContainer;
  
  public final TextView footerText;
  
  public final RelativeLayout footerLayout;
  
  public final ImageView icon;
  
  public final RelativeLayout contentLayout;
  
  public final CountDownTextView countdownText;
  
  /**
   * Public and non-final, so writing it directly does not go through setState(). It is null until
   * set.
   */
  public Etoile33StateResponse state;
  
  public final ImageView iconView;
  
  public final FrameLayout cardView;
  
  public final TextView date;
  
  public final EltaRaHeader header;

  public final RelativeLayout statusLayout;

  public final TextView helpText;
  
  public final View disabledShadow;
  
  /**
   * Many arguments share types: four RelativeLayouts, five TextViews, two FrameLayouts and two
   * ImageViews are assigned by position. paramRelativeLayout1 to 4 become contentLayout,
   * actionLayout, statusLayout and footerLayout. paramFrameLayout becomes cardView, while
   * paramFrameLayout1 becomes progressContainer.
   */
  public Etoile33Binding(Object paramObject, View paramView, int paramInt, FrameLayout paramFrameLayout, TextView paramTextView1, ImageView paramImageView1, RelativeLayout paramRelativeLayout1, CountDownTextView paramCountDownTextView, TextView paramTextView2, View paramView1, RelativeLayout paramRelativeLayout2, FrameLayout paramFrameLayout1, RelativeLayout paramRelativeLayout3, TextView paramTextView3, ViewFlipper paramViewFlipper, EltaRaHeader paramEltaRaHeader, ImageView paramImageView2, CircularProgressIndicator paramCircularProgressIndicator, MaterialButton paramMaterialButton, RelativeLayout paramRelativeLayout4, TextView paramTextView4, TextView paramTextView5) {
    super(paramObject, paramView, paramInt);
    this.cardView = paramFrameLayout;
    // The five TextViews also go by position: paramTextView1 is titleText, 2 is date, 3 is
    // statusText, 4 is footerText and 5 is helpText.
    this.titleText = paramTextView1;
    // paramImageView1 becomes iconView and paramImageView2 becomes icon, two separate fields with
    // similar names.
    this.iconView = paramImageView1;
    this.contentLayout = paramRelativeLayout1;
    this.countdownText = paramCountDownTextView;
    this.date = paramTextView2;
    // paramView1 is a separate view stored as disabledShadow, not the root paramView given to the
    // super constructor.
    this.disabledShadow = paramView1;
    this.actionLayout = paramRelativeLayout2;
    this.progressContainer = paramFrameLayout1;
    this.statusLayout = paramRelativeLayout3;
    this.statusText = paramTextView3;
    this.flipper = paramViewFlipper;
    this.header = paramEltaRaHeader;
    this.icon = paramImageView2;
    this.progress = paramCircularProgressIndicator;
    this.actionButton = paramMaterialButton;
    this.footerLayout = paramRelativeLayout4;
    this.footerText = paramTextView4;
    this.helpText = paramTextView5;
  }
  
  public static Etoile33Binding inflate(LayoutInflater paramLayoutInflater) {
    // The returned value is discarded, so the delegate gets a null component.
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, null);
  }
  
  public static Etoile33Binding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    // paramObject becomes the binding component. The root comes back with no layout params from a
    // parent and must be added by the caller.
    return (Etoile33Binding)ViewDataBinding.inflateInternal(paramLayoutInflater, LayoutIds.fragment_etoile33, null, false, paramObject);
  }
  
  /**
   * Abstract, so storing the state and updating the views from it are left to a subclass.
   */
  public abstract void setState(Etoile33StateResponse paramEtoile33StateResponse);
}

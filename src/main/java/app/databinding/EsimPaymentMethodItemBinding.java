/*
 * Binds one payment method row, made of a radio button, a title and an icon container in a
 * RelativeLayout, to a Methods model. paymentMethod keeps the model, and the abstract
 * setPaymentMethod() is where a subclass applies it. The inflate pair builds the row with no
 * parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.data.models.payment.Methods;

public abstract class EsimPaymentMethodItemBinding extends ViewDataBinding {
  public final FrameLayout iconContainer;
  
  public final RadioButton radioButton;
  
  public final TextView titleText;
  
  /**
   * Public and non-final, so assigning it directly skips setPaymentMethod(). It is null until set.
   */
  public Methods paymentMethod;
  
  public final RelativeLayout rootLayout;
  
  public EsimPaymentMethodItemBinding(Object paramObject, View paramView, int paramInt, RelativeLayout paramRelativeLayout, FrameLayout paramFrameLayout, RadioButton paramRadioButton, TextView paramTextView) {
    // rootLayout arrives as its own argument, separate from paramView, which is the root given to
    // ViewDataBinding.
    super(paramObject, paramView, paramInt);
    this.rootLayout = paramRelativeLayout;
    this.iconContainer = paramFrameLayout;
    this.radioButton = paramRadioButton;
    this.titleText = paramTextView;
  }
  
  /**
   * Same as calling inflate(LayoutInflater, Object) with a null component.
   */
  public static EsimPaymentMethodItemBinding inflate(LayoutInflater paramLayoutInflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(paramLayoutInflater, null);
  }
  
  public static EsimPaymentMethodItemBinding inflate(LayoutInflater paramLayoutInflater, Object paramObject) {
    // The row is returned unattached, so the caller adds it to its list or container. paramObject
    // is the binding component.
    return (EsimPaymentMethodItemBinding)ViewDataBinding.inflateInternal(paramLayoutInflater, LayoutIds.esim_payment_method_item, null, false, paramObject);
  }
  
  public abstract void setPaymentMethod(Methods paramMethods);
}

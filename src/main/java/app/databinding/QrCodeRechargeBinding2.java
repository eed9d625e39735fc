/*
 * Abstract binding for a QR-code recharge section layout. It exposes six views and one bindable
 * QrCodeRechargeItem. Callers get an instance from the static inflate methods and supply data
 * through setItem. What setItem does with the item is defined by the concrete class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.DropDownImageView;
import com.eltara.ma.app.data.models.myLine.qrCode.QrCodeRechargeItem;

public abstract class QrCodeRechargeBinding2 extends ViewDataBinding {
  @NonNull
  public final DropDownImageView dropDownImage;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView amountText;

  @NonNull
  public final FrameLayout contentContainer;

  @Bindable
  public QrCodeRechargeItem item;

  public QrCodeRechargeBinding2(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull DropDownImageView dropDownImage, @NonNull Guideline guideline,
      @NonNull TextView titleText, @NonNull TextView subtitleText, @NonNull TextView amountText,
      @NonNull FrameLayout contentContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dropDownImage = dropDownImage;
    this.guideline = guideline;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.amountText = amountText;
    this.contentContainer = contentContainer;
  }

  public abstract void setItem(@Nullable QrCodeRechargeItem item);

  @NonNull
  public static QrCodeRechargeBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Delegates with the default component, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static QrCodeRechargeBinding2 inflate(@NonNull LayoutInflater inflater, Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root to
    // its container.
    return ViewDataBinding.<QrCodeRechargeBinding2>inflateInternal(inflater, LayoutIds.qr_code_recharge_section, null, false, component);
  }
}

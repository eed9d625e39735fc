/*
 * Exposes the views of the eSIM e-mail bottom sheet as final fields and provides two static
 * factories that inflate its layout. Both factories end in ViewDataBinding.inflateInternal with no
 * parent and attachToParent false, so the returned binding's root is detached and the caller must
 * add it to a container or hand it to the sheet.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class EsimEmailBottomSheetBinding extends ViewDataBinding {

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final RelativeLayout containerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final TextInputLayout emailLayout;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final View divider;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView submitButton;

  public EsimEmailBottomSheetBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull ImageButton closeButton,
      @NonNull RelativeLayout containerLayout, @NonNull TextView titleText,
      @NonNull TextInputEditText emailInput, @NonNull TextInputLayout emailLayout,
      @NonNull ImageView iconImage, @NonNull View divider, @NonNull TextView descriptionText,
      @NonNull TextView submitText) {
    // The parameter emailInput is stored in emailEditText and submitText in submitButton, so field
    // and parameter names differ here; submitButton is typed TextView, not Button.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.emailEditText = emailInput;
    this.emailLayout = emailLayout;
    this.iconImage = iconImage;
    this.divider = divider;
    this.descriptionText = descriptionText;
    this.submitButton = submitText;
  }

  @NonNull
  public static EsimEmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload with a null binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static EsimEmailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // The false argument keeps the inflater from attaching the new root anywhere, and with a null
    // parent the root's own layout_ attributes are not turned into layout params until it is added
    // to a parent.
    return ViewDataBinding.<EsimEmailBottomSheetBinding>inflateInternal(inflater, LayoutIds.esim_email_bottom_sheet, null, false, _bindingComponent);
  }
}

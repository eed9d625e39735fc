/*
 * Keeps typed references to the views of the confirm-change-offer fragment layout in public final
 * fields. The static inflate methods create it: the three-argument form calls the four-argument
 * form with a null binding component. That form asks ViewDataBinding.inflateInternal to inflate
 * the layout named by LayoutIds and casts the result to this abstract type. The constructor
 * receives views that are already inflated and stores them in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;

public abstract class AcquisitionConfirmChangeOfferBinding extends ViewDataBinding {
  /**
   * Filled from the constructor's closeButton argument, because arguments map to fields by
   * position and not by name.
   */
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final TextView detailText;

  @NonNull
  public final ConstraintLayout footerLayout;

  @NonNull
  public final ImageButton confirmButton;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView captionText;

  public AcquisitionConfirmChangeOfferBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton closeButton, TextView titleText, TextView subtitleText,
      ConstraintLayout contentLayout, TextView detailText, ConstraintLayout footerLayout,
      ImageButton confirmButton, ImageView leftImage, ImageView rightImage, CardView cardView,
      ProgressBar loadingBar, TextView captionText) {
    // The base class keeps the binding component and the root view, and getRoot() later returns
    // that root.
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = closeButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentLayout = contentLayout;
    this.detailText = detailText;
    this.footerLayout = footerLayout;
    this.confirmButton = confirmButton;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.cardView = cardView;
    this.loadingBar = loadingBar;
    this.captionText = captionText;
  }

  @NonNull
  public static AcquisitionConfirmChangeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    DataBindingUtil.getDefaultComponent();
    // Passes null as the component, so the four-argument form runs with no custom binding
    // component.
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  public static AcquisitionConfirmChangeOfferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true and root is non-null, the inflated tree is added to root. The cast
    // throws ClassCastException if the layout's binding is not this type.
    return (AcquisitionConfirmChangeOfferBinding) ViewDataBinding.inflateInternal(inflater, LayoutIds.fragment_acquisition_confirm_change_offer, root, attachToRoot, component);
  }
}

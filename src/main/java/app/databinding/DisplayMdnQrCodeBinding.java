/*
 * Binds a screen with two ImageViews, a header of type EltaRaHeader, share and action buttons,
 * texts and a shimmer placeholder, inflated from LayoutIds.fragment_display_mdn_qr_code. Either
 * inflate overload returns a cast instance whose seventeen final fields the constructor filled in
 * argument order after setting up ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class DisplayMdnQrCodeBinding extends ViewDataBinding {
  @NonNull
  public final TextView fragmentTitle;

  /**
   * A ViewFlipper shows one child at a time, its first by default; the shown child is changed with
   * setDisplayedChild or showNext.
   */
  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final ImageView qrCodeImageView;

  /**
   * header is the EltaRaHeader view type, not a plain layout.
   */
  @NonNull
  public final EltaRaHeader header;

  @NonNull
  public final ImageView shareButton;

  @NonNull
  public final TextView instructions;

  @NonNull
  public final TextView brandText;

  /**
   * qrCode and qrCodeImageView are different ImageViews; qrCode is filled from the constructor
   * argument logoImage.
   */
  @NonNull
  public final ImageView qrCode;

  @NonNull
  public final MaterialCardView cardView4;

  @NonNull
  public final ConstraintLayout constraintLayout14;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final MaterialButton myQrcodeFabButton;

  @NonNull
  public final RelativeLayout bottomLayout1;

  @NonNull
  public final LinearLayout selectedRechargeLayout;

  /**
   * startShimmer and stopShimmer control the animation; stopping it does not hide the view, so its
   * visibility must be changed separately.
   */
  @NonNull
  public final ShimmerFrameLayout shimmer;

  @NonNull
  public static DisplayMdnQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static DisplayMdnQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated without a parent and not attached, so the caller adds getRoot() to its
    // own container; a binding of another type would make the cast throw.
    return (DisplayMdnQrCodeBinding) ViewDataBinding.inflateInternal(inflater,
        LayoutIds.fragment_display_mdn_qr_code, null, false, component);
  }

  public DisplayMdnQrCodeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView fragmentTitle, ViewFlipper imageViewFlipper, ImageView qrCodeImageView,
      EltaRaHeader header, ImageView shareButton, TextView instructions, TextView brandText,
      ImageView logoImage, MaterialCardView cardView4, ConstraintLayout constraintLayout14,
      TextView hintText, LinearLayout bottomLayout, TextView footerText,
      MaterialButton myQrcodeFabButton, RelativeLayout bottomLayout1, LinearLayout buttonLine,
      ShimmerFrameLayout imageShimmerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentTitle = fragmentTitle;
    // Arguments are renamed on the way in: imageViewFlipper becomes viewFlipper, buttonLine
    // becomes selectedRechargeLayout and imageShimmerLayout becomes shimmer.
    this.viewFlipper = imageViewFlipper;
    this.qrCodeImageView = qrCodeImageView;
    this.header = header;
    this.shareButton = shareButton;
    this.instructions = instructions;
    this.brandText = brandText;
    this.qrCode = logoImage;
    this.cardView4 = cardView4;
    this.constraintLayout14 = constraintLayout14;
    this.hintText = hintText;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
    this.myQrcodeFabButton = myQrcodeFabButton;
    this.bottomLayout1 = bottomLayout1;
    this.selectedRechargeLayout = buttonLine;
    this.shimmer = imageShimmerLayout;
  }
}

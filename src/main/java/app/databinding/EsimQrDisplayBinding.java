/*
 * Binds the eSIM QR display fragment layout and exposes its views as final fields, from the QR
 * card and image through four numbered step indicators and dividers, status, plan and usage cards,
 * a shimmer placeholder and a view flipper, up to an install button. Three bindable variables, an
 * ESIMResponse and ICCID and MSISDN strings, carry data into the layout through abstract setters
 * that a concrete subclass implements. Callers obtain an instance through either static inflate
 * overload, which loads the layout detached from any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.card.MaterialCardView;
import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.data.models.esim.ESIMResponse;

public abstract class EsimQrDisplayBinding extends ViewDataBinding {

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RelativeLayout headerLayout;

  @NonNull
  public final MaterialCardView qrCard;

  @NonNull
  public final TextView activationText;

  @NonNull
  public final CardView infoCard;

  /**
   * Step dividers and step indicators come as four numbered pairs of plain Views with no list or
   * grouping around them, so code that styles one step must reach both of its views by number.
   */
  @NonNull
  public final View step1Divider;

  @NonNull
  public final View step2Divider;

  @NonNull
  public final View step3Divider;

  @NonNull
  public final View step4Divider;

  @NonNull
  public final View stepIndicator1;

  @NonNull
  public final View stepIndicator2;

  @NonNull
  public final View stepIndicator3;

  @NonNull
  public final View stepIndicator4;

  /**
   * A ViewFlipper shows one child at a time, chosen by its displayed index, so code that switches
   * the shown state must follow the child order in the layout.
   */
  @NonNull
  public final ViewFlipper flipper;

  /**
   * header is the app's EltaRaHeader custom view, so this binding cannot load unless that class is
   * available.
   */
  @NonNull
  public final EltaRaHeader header;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final CardView statusCard;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView expiryText;

  @NonNull
  public final CardView planCard;

  @NonNull
  public final CardView dataCard;

  @NonNull
  public final TextView dataText;

  @NonNull
  public final TextView voiceText;

  @NonNull
  public final CardView smsCard;

  @NonNull
  public final CardView roamingCard;

  @NonNull
  public final TextView roamingText;

  @NonNull
  public final TextView smsText;

  @NonNull
  public final CardView supportCard;

  @NonNull
  public final CardView helpCard;

  /**
   * loadingBar is a ProgressBar separate from shimmerLayout below, so the two loading indicators
   * are shown or hidden independently.
   */
  @NonNull
  public final ProgressBar loadingBar;

  @NonNull
  public final TextView helpText;

  @NonNull
  public final TextView supportText;

  @NonNull
  public final CardView firstActionCard;

  @NonNull
  public final CardView secondActionCard;

  @NonNull
  public final ImageView actionIcon;

  @NonNull
  public final MaterialCardView footerCard;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * ShimmerFrameLayout draws a moving shine over its children while its shimmer runs, acting as a
   * placeholder apart from the real content views.
   */
  @NonNull
  public final ShimmerFrameLayout shimmerLayout;

  @NonNull
  public final CardView bottomCard;

  @NonNull
  public final Button installButton;

  /**
   * The bindable fields are public, but assigning one directly skips the abstract setter and
   * whatever its subclass implementation does; go through setEsimResponse, setIccid and setMsisdn.
   */
  @Bindable
  public ESIMResponse esimResponse;

  @Bindable
  public String iccid;

  @Bindable
  public String msisdn;

  public EsimQrDisplayBinding(@NonNull Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, @NonNull TextView titleText, @NonNull RelativeLayout headerLayout,
      @NonNull MaterialCardView qrCard, @NonNull TextView activationText,
      @NonNull CardView infoCard, @NonNull View step1Divider, @NonNull View step2Divider,
      @NonNull View step3Divider, @NonNull View step4Divider, @NonNull View stepIndicator1,
      @NonNull View stepIndicator2, @NonNull View stepIndicator3, @NonNull View stepIndicator4,
      @NonNull ViewFlipper flipper, @NonNull EltaRaHeader header, @NonNull ImageView qrImage,
      @NonNull CardView statusCard, @NonNull TextView statusText, @NonNull TextView expiryText,
      @NonNull CardView planCard, @NonNull CardView dataCard, @NonNull TextView dataText,
      @NonNull TextView voiceText, @NonNull CardView smsCard, @NonNull CardView roamingCard,
      @NonNull TextView roamingText, @NonNull TextView smsText, @NonNull CardView supportCard,
      @NonNull CardView helpCard, @NonNull ProgressBar loadingBar, @NonNull TextView helpText,
      @NonNull TextView supportText, @NonNull CardView firstActionCard,
      @NonNull CardView secondActionCard, @NonNull ImageView actionIcon,
      @NonNull MaterialCardView footerCard, @NonNull NestedScrollView scrollView,
      @NonNull ShimmerFrameLayout shimmerLayout, @NonNull CardView bottomCard,
      @NonNull Button installButton) {
    // Only a concrete subclass can run this constructor, as the class is abstract; it passes the
    // component, root and local field count to ViewDataBinding, then stores each view argument in
    // the field of the same name.
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.headerLayout = headerLayout;
    this.qrCard = qrCard;
    this.activationText = activationText;
    this.infoCard = infoCard;
    this.step1Divider = step1Divider;
    this.step2Divider = step2Divider;
    this.step3Divider = step3Divider;
    this.step4Divider = step4Divider;
    this.stepIndicator1 = stepIndicator1;
    this.stepIndicator2 = stepIndicator2;
    this.stepIndicator3 = stepIndicator3;
    this.stepIndicator4 = stepIndicator4;
    this.flipper = flipper;
    this.header = header;
    this.qrImage = qrImage;
    this.statusCard = statusCard;
    this.statusText = statusText;
    this.expiryText = expiryText;
    this.planCard = planCard;
    this.dataCard = dataCard;
    this.dataText = dataText;
    this.voiceText = voiceText;
    this.smsCard = smsCard;
    this.roamingCard = roamingCard;
    this.roamingText = roamingText;
    this.smsText = smsText;
    this.supportCard = supportCard;
    this.helpCard = helpCard;
    this.loadingBar = loadingBar;
    this.helpText = helpText;
    this.supportText = supportText;
    this.firstActionCard = firstActionCard;
    this.secondActionCard = secondActionCard;
    this.actionIcon = actionIcon;
    this.footerCard = footerCard;
    this.scrollView = scrollView;
    this.shimmerLayout = shimmerLayout;
    this.bottomCard = bottomCard;
    this.installButton = installButton;
  }

  /**
   * Each of the three setters accepts null, so the bound layout must cope with a missing response,
   * ICCID or MSISDN.
   */
  public abstract void setEsimResponse(@Nullable ESIMResponse esimResponse);

  public abstract void setIccid(@Nullable String iccid);

  public abstract void setMsisdn(@Nullable String msisdn);

  @NonNull
  public static EsimQrDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // Delegates to the two-argument overload with a null binding component.
    return inflate(inflater, null);
  }

  @NonNull
  public static EsimQrDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Passes a null parent and false for attachToParent, so the caller attaches getRoot() to its
    // container, or returns it from a fragment's view creation.
    return ViewDataBinding.<EsimQrDisplayBinding>inflateInternal(inflater, LayoutIds.fragment_esim_qr_display, null, false, _bindingComponent);
  }
}

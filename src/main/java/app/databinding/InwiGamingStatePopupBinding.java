/*
 * Exposes the eleven views of the inwi_gaming_state_popup layout and inflates that layout. The
 * abstract class only stores the view references passed to its constructor. The two inflate
 * methods defer to ViewDataBinding.inflateInternal, which creates the concrete binding for
 * LayoutIds.inwi_gaming_state_popup with no parent view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.eltara.ma.app.LayoutIds;

public abstract class InwiGamingStatePopupBinding extends ViewDataBinding {
  public final TextView infoTitle;

  public final LottieAnimationView errorIcon;

  public final ImageView iconImage;

  public final FrameLayout frameLayout;

  public final ImageButton closeButton;

  public final TextView resultText;

  public final TextView infoDescription;

  public final CardView cardView;

  public final AppCompatButton confirmButton;

  public final TextView footerText;

  public final View separator;

  public InwiGamingStatePopupBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView infoTitle, LottieAnimationView errorIcon,
      ImageView iconImage, FrameLayout frameLayout, ImageButton closeButton,
      TextView resultText, TextView infoDescription, CardView cardView,
      AppCompatButton confirmButton, TextView footerText, View separator) {
    // Each parameter is stored unchanged in the field of the same name. Several share the TextView
    // type, so a subclass that passes views in another order binds them to the wrong fields
    // without any compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.infoTitle = infoTitle;
    this.errorIcon = errorIcon;
    this.iconImage = iconImage;
    this.frameLayout = frameLayout;
    this.closeButton = closeButton;
    this.resultText = resultText;
    this.infoDescription = infoDescription;
    this.cardView = cardView;
    this.confirmButton = confirmButton;
    this.footerText = footerText;
    this.separator = separator;
  }

  /**
   * Delegates to the overload below with a null component.
   */
  @NonNull
  public static InwiGamingStatePopupBinding inflate(@NonNull final LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  public static InwiGamingStatePopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final Object component) {
    // With root null and attachToParent false, the popup view comes back detached, ready for a
    // dialog or container to host it.
    return ViewDataBinding.<InwiGamingStatePopupBinding>inflateInternal(inflater, LayoutIds.inwi_gaming_state_popup, null, false, component);
  }
}

/*
 * Holds eleven views of the fragment_fourth_panier layout: a back button, title and subtitle
 * texts, a text input with its TextInputLayout and container, two icons, an error text, a loader
 * and a confirm text view. Callers create an instance through inflate and then work on the public
 * fields; there are no bindable properties.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.LayoutIds;

public abstract class FragmentFourthPanierBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputEditText emailEditText;

  @NonNull
  public final ConstraintLayout emailInputContainer;

  @NonNull
  public final TextInputLayout emailInputLayout;

  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final ImageView infoIcon;

  @NonNull
  public final TextView emailErrorText;

  @NonNull
  public final ProgressBar loader;

  /**
   * confirmButton is a TextView, not a Button, so click handling is attached with
   * setOnClickListener as on any View.
   */
  @NonNull
  public final TextView confirmButton;

  /**
   * Six parameter names differ from their fields: couponInput, contentLayout, couponLayout,
   * totalText, progressBar and submitText become emailEditText, emailInputContainer,
   * emailInputLayout, emailErrorText, loader and confirmButton. Only position links an argument to
   * its field.
   */
  public FragmentFourthPanierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, TextView titleText, TextView subtitleText,
      TextInputEditText couponInput, ConstraintLayout contentLayout, TextInputLayout couponLayout,
      ImageView closeIcon, ImageView infoIcon, TextView totalText, ProgressBar progressBar,
      TextView submitText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.emailEditText = couponInput;
    this.emailInputContainer = contentLayout;
    this.emailInputLayout = couponLayout;
    this.closeIcon = closeIcon;
    this.infoIcon = infoIcon;
    this.emailErrorText = totalText;
    this.loader = progressBar;
    this.confirmButton = submitText;
  }

  @NonNull
  public static FragmentFourthPanierBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentFourthPanierBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and attachToRoot false return a detached root, which the caller must attach.
    return ViewDataBinding.<FragmentFourthPanierBinding>inflateInternal(inflater, LayoutIds.fragment_fourth_panier, null, false, component);
  }
}

/*
 * Holds typed references to the views of a phone entry layout and inflates that layout into a
 * binding of this type. The views are a custom header, a logo, a Material text field and its
 * TextInputLayout, a progress bar, a content frame and title, subtitle and error texts. The
 * constructor forwards the binding component, root and local field count to ViewDataBinding and
 * stores each view once. Both inflate overloads reach ViewDataBinding.inflateInternal with no
 * parent and no attachment, so the caller adds the returned root to its own hierarchy.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.eltara.ma.app.R;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

public abstract class PhoneInputBinding extends ViewDataBinding {

  public final TextView titleText;

  public final TextView subtitleText;

  public final FrameLayout contentFrame;

  public final EltaRaHeader header;

  public final ImageView logoImage;

  /**
   * Typed text is read from this TextInputEditText, while a TextInputLayout such as
   * phoneInputLayout is the Material widget that shows hint and error states.
   */
  public final TextInputEditText phoneInput;

  public final TextInputLayout phoneInputLayout;

  public final ProgressBar loadingBar;

  public final TextView errorText;

  public PhoneInputBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FrameLayout contentFrame, EltaRaHeader header,
      ImageView logoImage, TextInputEditText phoneInput, TextInputLayout phoneInputLayout,
      ProgressBar loadingBar, TextView errorText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.contentFrame = contentFrame;
    this.header = header;
    this.logoImage = logoImage;
    this.phoneInput = phoneInput;
    this.phoneInputLayout = phoneInputLayout;
    this.loadingBar = loadingBar;
    this.errorText = errorText;
  }

  public static PhoneInputBinding inflate(LayoutInflater inflater) {
    // the default component is looked up, but no component is passed on
    DataBindingUtil.getDefaultComponent();
    // The result is the same as calling the two-argument overload with a null component.
    return inflate(inflater, null);
  }

  /**
   * A null bindingComponent is accepted. The cast holds only while eltara_phone_input_layout is
   * bound to a subclass of this class.
   */
  public static PhoneInputBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (PhoneInputBinding)ViewDataBinding.inflateInternal(inflater, R.layout.eltara_phone_input_layout, null, false, bindingComponent);
  }
}

/*
 * Stores six views, each in a final field, handed over by a concrete subclass. The constructor
 * first forwards component, root and observable-field count to ViewDataBinding and then assigns
 * the views, adding no binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.common.design.customViews.EltaRaHeader;

/**
 * Abstract holder for a screen topped by a EltaRaHeader, with a logo, title texts and a content
 * container.
 */
public abstract class HeaderScreenBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final EltaRaHeader header;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final TextView footerText;

  /**
   * _localFieldCount is the number of observable fields ViewDataBinding listens to; a layout
   * without them passes 0.
   */
  public HeaderScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, TextView subtitleText, FrameLayout container, EltaRaHeader header,
      ImageView logo, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.container = container;
    this.header = header;
    this.logo = logo;
    this.footerText = footerText;
  }
}

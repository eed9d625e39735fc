/*
 * Binds the fragment_eltara_cgu layout and four bindable strings: title, subtitle, body and
 * footer. Callers obtain an instance from inflate and then set the strings through abstract
 * setters that a concrete subclass implements. The eight view fields are final, set once in the
 * constructor and never reassigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.eltara.ma.app.LayoutIds;
import com.eltara.ma.app.common.design.customViews.EltaRaHeader;
import com.eltara.ma.app.common.design.customViews.TouchWebView;

/**
 * Binding for the fragment_eltara_cgu layout: a header, a ViewFlipper that shows one child at a
 * time, progress, error text and a TouchWebView in a container.
 */
public abstract class FragmentEltaraCguBinding extends ViewDataBinding {
  @NonNull
  public final TextView backText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ViewFlipper viewFlipper;

  @NonNull
  public final EltaRaHeader header;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final TouchWebView webView;

  @NonNull
  public final FrameLayout webContainer;

  @Bindable
  public String title;

  @Bindable
  public String subtitle;

  @Bindable
  public String body;

  @Bindable
  public String footer;

  /**
   * Eight views follow the three ViewDataBinding arguments, matched to fields by position; the
   * assignments keep the same order.
   */
  public FragmentEltaraCguBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView backText, TextView titleText, ViewFlipper viewFlipper, EltaRaHeader header,
      ProgressBar progressBar, TextView errorText, TouchWebView webView, FrameLayout webContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backText = backText;
    this.titleText = titleText;
    this.viewFlipper = viewFlipper;
    this.header = header;
    this.progressBar = progressBar;
    this.errorText = errorText;
    this.webView = webView;
    this.webContainer = webContainer;
  }

  /**
   * Abstract, so what setting a title does, including its handling of null, is defined in the
   * concrete subclass.
   */
  public abstract void setTitle(@Nullable String title);

  public abstract void setSubtitle(@Nullable String subtitle);

  public abstract void setBody(@Nullable String body);

  public abstract void setFooter(@Nullable String footer);

  @NonNull
  public static FragmentEltaraCguBinding inflate(@NonNull LayoutInflater inflater) {
    // Falls back to DataBindingUtil's default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentEltaraCguBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates fragment_eltara_cgu with a null parent and attachToRoot false, so the returned root
    // is detached. The caller must attach it, for example by returning it from a fragment's
    // onCreateView.
    return ViewDataBinding.<FragmentEltaraCguBinding>inflateInternal(inflater, LayoutIds.fragment_eltara_cgu, null, false, component);
  }
}
